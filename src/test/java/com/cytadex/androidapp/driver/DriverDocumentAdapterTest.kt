/*
 * Robolectric checks of the document adapter: per-row label, status text and color, description
 * and button text, the upload callback, and the required-missing filter, all over one shared
 * six-document list.
 */
package com.cytadex.androidapp.driver

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cytadex.androidapp.R
import com.cytadex.androidapp.push.DriverOnboardingDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverDocumentAdapterTest {
    /**
     * Holds one document per status, a rejected one with a note, and a missing one that is not
     * required.
     */
    private val docs =
        listOf(
            DriverOnboardingDocument("driver_license_front", "Licencia", "approved", true),
            DriverOnboardingDocument("national_id_front", "Cédula", "pending", true),
            DriverOnboardingDocument("driver_photo", "Foto", "rejected", true, "Borrosa"),
            DriverOnboardingDocument("soat", "SOAT", "missing", true),
            DriverOnboardingDocument("vehicle_card", "Tarjeta", "expired", true),
            DriverOnboardingDocument("record", "Antecedentes", "missing", false),
        )

    @Test
    fun rowsShowStatusDescriptionAndUploadButton() {
        val uploaded = mutableListOf<DriverOnboardingDocument>()
        val adapter = DriverDocumentAdapter { uploaded += it }
        adapter.submit(docs)
        val list = showInList(adapter)
        val context = list.context
        // Only the first five rows are read; the sixth, optional document is used just by the
        // required-missing test.
        val rows = (0 until 5).map { list.getChildAt(it) }
        fun texts(id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }

        assertEquals(docs.take(5).map { it.label }, texts(R.id.tvDocLabel))
        // Rejected shows its review note after a dot, and expired maps to the same Falta text as
        // missing.
        assertEquals(listOf("Aprobado", "En revisión", "Rechazado · Borrosa", "Falta", "Falta"), texts(R.id.tvDocStatus))
        assertEquals(
            listOf(R.color.cytadex_online, R.color.cytadex_brand, R.color.cytadex_danger, R.color.cytadex_ink_soft, R.color.cytadex_ink_soft)
                .map { ContextCompat.getColor(context, it) },
            rows.map { it.findViewById<TextView>(R.id.tvDocStatus).currentTextColor },
        )
        val generic = R.string.driver_doc_generic_desc
        // Only the three known types have their own description; soat and vehicle_card fall back
        // to the generic one.
        assertEquals(
            listOf(R.string.driver_doc_license_front_desc, R.string.driver_doc_national_id_front_desc, R.string.driver_doc_driver_photo_desc, generic, generic)
                .map { context.getString(it) },
            texts(R.id.tvDocDescription),
        )
        // Only the missing document gets Subir; expired still shows Reemplazar.
        assertEquals(listOf("Reemplazar", "Reemplazar", "Reemplazar", "Subir", "Reemplazar"), texts(R.id.btnUploadDoc))

        rows[2].findViewById<TextView>(R.id.btnUploadDoc).performClick()
        assertEquals(listOf(docs[2]), uploaded)
    }

    @Test
    fun requiredMissingKeepsOnlyRequiredDocumentsThatAreMissing() {
        val adapter = DriverDocumentAdapter {}
        adapter.submit(docs)
        // Expired and optional-missing documents are left out, leaving just the required soat.
        assertEquals(listOf(docs[3]), adapter.requiredMissing())
    }
}
