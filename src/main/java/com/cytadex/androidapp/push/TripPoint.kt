/*
 * Trip point with coordinates and an optional address, null by default.
 */
package com.cytadex.androidapp.push

data class TripPoint(
    val lat: Double,
    val lng: Double,
    val address: String? = null,
)
