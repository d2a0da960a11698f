/*
 * Demand in one zone: its label, surge multiplier and request count.
 */
package com.cytadex.androidapp.push

data class DriverDemandZone(
    val label: String,
    val surgeMultiplier: Double,
    val requested: Int,
)
