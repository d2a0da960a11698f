/*
 * Wraps an inflated item_driver_document row and looks up its label, description, status and
 * upload button once, so callers get the whole row from inflate.
 */
package com.cytadex.androidapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.cytadex.androidapp.R

/**
 * View binding for res/layout/item_driver_document.xml, written by hand since no generator runs
 * in the Maven build.
 */
class ItemDriverDocumentBinding private constructor(val root: View) {
    /**
     * Each lookup runs in the constructor, and Kotlin null-checks it against the non-null type, so
     * a layout without one of these ids fails at inflate time.
     */
    val tvDocLabel: TextView = root.findViewById(R.id.tvDocLabel)
    val tvDocDescription: TextView = root.findViewById(R.id.tvDocDescription)
    val tvDocStatus: TextView = root.findViewById(R.id.tvDocStatus)
    val btnUploadDoc: Button = root.findViewById(R.id.btnUploadDoc)

    companion object {
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ): ItemDriverDocumentBinding =
            ItemDriverDocumentBinding(inflater.inflate(R.layout.item_driver_document, parent, attachToParent))
    }
}
