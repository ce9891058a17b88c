/*
 * Shows a preview of a File passed in through the fragment arguments and hands the user's choice
 * back to the hosting activity. onCreateView reads the attachment index and the file and binds the
 * views. Each onResume runs refreshPreview, which sets RESULT_OK, tries to show the image and
 * wires the confirm button. Confirm finishes the activity with the attachment index as its result
 * code, and cancel just finishes it.
 */
package com.orange.ob1.ui

import com.orange.maison.connectee.R
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import clicks.setSafeOnClickListener
import java.io.File
import java.util.HashMap

class Ob1FilePreviewFragment : Fragment() {
    private var attachmentIndex: Int = 0

    private var ivPreview: ImageView? = null
    private var tvMessage: TextView? = null
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null

    private var cache: HashMap<Any, Any>? = null
    private var file: File? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, args: Bundle?): View? {
        // The arguments must be set and must hold a File under argFileUpload, since the cast is
        // non-null and throws when the value is missing.
        attachmentIndex = arguments!!.getInt(argIndexAttachment, 0)
        file = arguments!!.getSerializable(argFileUpload) as File
        val view = inflater.inflate(R.layout.file_preview, parent, false)
        ivPreview = view.findViewById(R.id.ivPreview)
        tvMessage = view.findViewById(R.id.tvMessage)
        confirmButton = view.findViewById(R.id.confirmButton)
        cancelButton = view.findViewById(R.id.cancelButton)

        cancelButton?.setSafeOnClickListener {
            activity?.finish()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        Log.d("Ob1FilePreviewFragment", "onResume")
        refreshPreview()
    }

    private fun refreshPreview() {
        showPreview()
    }

    private fun showPreview() {
        // This result is set again on every resume, before any click, and only the confirm button
        // replaces it.
        activity?.setResult(Activity.RESULT_OK)

        if (file != null){
            try {
              ivPreview!!.visibility = View.VISIBLE
              tvMessage!!.visibility = View.GONE
              ivPreview!!.setImageURI(Uri.fromFile(file))
            } catch (e: OutOfMemoryError) {
                ivPreview!!.visibility = View.GONE
                tvMessage!!.visibility = View.VISIBLE
            }

            // The index itself becomes the result code, so an attachment at index 3 finishes with
            // result code 3.
            confirmButton!!.setSafeOnClickListener {
                activity?.setResult(attachmentIndex)
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }

    companion object {
        /**
         * These are the argument keys callers must use: an Int index and a Serializable File.
         */
        const val argIndexAttachment = "argIndexAttachment"
        const val argFileUpload = "argFileUpload"
    }
}
