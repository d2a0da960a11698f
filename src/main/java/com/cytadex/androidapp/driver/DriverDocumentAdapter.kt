/*
 * Lists driver onboarding documents, each with its review status and an upload button. submit
 * replaces the whole held list. Each bound row maps the document type to a description and the
 * status to a label and colour. The button passes that row's document to the onUpload callback
 * given at construction. requiredMissing reads the same held list, so it reflects the last submit.
 */
package com.cytadex.androidapp.driver

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cytadex.androidapp.R
import com.cytadex.androidapp.databinding.ItemDriverDocumentBinding
import com.cytadex.androidapp.push.DriverOnboardingDocument

/**
 * onUpload receives the document whose button was tapped, and the adapter takes no other upload
 * action itself.
 */
class DriverDocumentAdapter(
    private val onUpload: (DriverOnboardingDocument) -> Unit,
) : RecyclerView.Adapter<DriverDocumentAdapter.Holder>() {
    private val items = mutableListOf<DriverOnboardingDocument>()

    fun submit(docs: List<DriverOnboardingDocument>) {
        items.clear()
        items += docs
        notifyDataSetChanged()
    }

    /**
     * Status is compared exactly, so a required document whose status is "Missing" or "rejected"
     * is not counted here.
     */
    fun requiredMissing(): List<DriverOnboardingDocument> =
        items.filter { it.required && it.status == "missing" }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): Holder {
        val binding = ItemDriverDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class Holder(private val binding: ItemDriverDocumentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(doc: DriverOnboardingDocument) {
            binding.tvDocLabel.text = doc.label
            // Any type outside the three known ones falls back to the generic description.
            binding.tvDocDescription.text =
                when (doc.type) {
                    "driver_license_front" -> binding.root.context.getString(R.string.driver_doc_license_front_desc)
                    "national_id_front" -> binding.root.context.getString(R.string.driver_doc_national_id_front_desc)
                    "driver_photo" -> binding.root.context.getString(R.string.driver_doc_driver_photo_desc)
                    else -> binding.root.context.getString(R.string.driver_doc_generic_desc)
                }
            // Any status other than approved, pending or rejected, whether missing or an
            // unexpected value, is shown with the missing label in the soft ink colour.
            val (statusText, colorRes) =
                when (doc.status) {
                    "approved" ->
                        binding.root.context.getString(R.string.driver_doc_status_approved) to
                            R.color.cytadex_online

                    "pending" ->
                        binding.root.context.getString(R.string.driver_doc_status_pending) to
                            R.color.cytadex_brand

                    "rejected" ->
                        binding.root.context.getString(R.string.driver_doc_status_rejected) to
                            R.color.cytadex_danger

                    else ->
                        binding.root.context.getString(R.string.driver_doc_status_missing) to
                            R.color.cytadex_ink_soft
                }
            // A review note is appended after a middle dot. Status text S with the note "blurry"
            // becomes "S · blurry".
            binding.tvDocStatus.text =
                if (doc.reviewNote != null) {
                    "$statusText · ${doc.reviewNote}"
                } else {
                    statusText
                }
            binding.tvDocStatus.setTextColor(ContextCompat.getColor(binding.root.context, colorRes))

            // Only the exact status "missing" gets the upload label. Every other status gets
            // replace, even an unknown one that was labelled as missing above.
            binding.btnUploadDoc.text =
                if (doc.status == "missing") {
                    binding.root.context.getString(R.string.driver_doc_upload)
                } else {
                    binding.root.context.getString(R.string.driver_doc_replace)
                }
            // The listener is set on each bind, so a recycled view reports the document it
            // currently shows.
            binding.btnUploadDoc.setOnClickListener { onUpload(doc) }
        }
    }
}
