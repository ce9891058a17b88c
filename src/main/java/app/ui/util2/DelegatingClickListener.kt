package app.ui.util2

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * Click listener that forwards clicks to a delegate and drops the delegate
 * once the dialog window it is attached to gets detached.
 */
class DelegatingClickListener private constructor(private var listener: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {
    companion object {
        fun create(delegate: DialogInterface.OnClickListener): DelegatingClickListener = DelegatingClickListener(delegate)
    }

    /**
     * Needs the dialog's window to exist; the `!!` throws when it is null.
     */
    fun attachToDialog(dialog: Dialog) {
        dialog.window!!.decorView.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() = Unit
            // After detach the delegate is released, so this listener no longer references it and
            // later clicks do nothing.
            override fun onWindowDetached() {
                listener = null
            }
        })
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener?.onClick(dialog, which)
    }
}
