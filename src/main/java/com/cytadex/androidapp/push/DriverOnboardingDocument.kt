/*
 * One onboarding document's type, label, status, requiredness and optional review note.
 */
package com.cytadex.androidapp.push

data class DriverOnboardingDocument(
    val type: String,
    val label: String,
    val status: String,
    val required: Boolean,
    val reviewNote: String? = null,
)
