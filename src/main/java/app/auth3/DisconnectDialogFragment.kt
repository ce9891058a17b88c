/*
 * A confirmation dialog that shows the login passed in its arguments and reports the user's choice
 * through two callbacks the host assigns after creation. newInstance stores the login under LOGIN,
 * and onCreateDialog reads it back to build the message. The positive button runs onConfirm
 * through online. The negative button, a touch outside or the back key ends in onCancel. Both
 * callbacks default to doing nothing, so a fragment the system rebuilds without the host setting
 * them again reacts to no choice.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.ext.online
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import app.theme.ButtonStyles.DeviceState

class DisconnectDialogFragment constructor() : DialogFragment() {
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}
    /**
     * Filled only from the arguments bundle in onCreateDialog, and stays null when the fragment
     * has no arguments or no LOGIN entry.
     */
    private var login: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val myArguments: Bundle? = getArguments()
        if (myArguments != null) {
            login = myArguments.getString(LOGIN)
        }

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(
                requireContext(),
                DeviceState.dialogTheme()
            )
        val disconnect: String = requireContext().getString(R.string.disconnect_dialog_button_disconnect)
        val cancel: String = requireContext().getString(R.string.disconnect_dialog_button_cancel)
        // One listener serves both buttons: it records an interaction event on every click, then
        // branches on which button was pressed.
        val dialogClickListener: DialogInterface.OnClickListener =
            DialogInterface.OnClickListener { dialog, which ->
                AuthenticationFeaturesCollector.getInstance()
                    .recordInteractionLoggingEvent()
                when (which) {
                    // Only the positive button goes through online; every other button calls
                    // onCancel directly.
                    DialogInterface.BUTTON_POSITIVE -> online { onConfirm() }
                    else -> onCancel()
                }
            }

        // The title resource is used as a format pattern with the login as its argument; a null
        // login is formatted by String.format as the text "null".
        val matricule: String = String.format(
            requireContext().getString(R.string.disconnect_dialog_title),
            login
        )
        // %1s sets a minimum width of one character, so any non-empty title is unchanged and only
        // a trailing newline is added.
        val message: String =
            String.format("%1s\n", matricule)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setNegativeButton(cancel, dialogClickListener)
        builder.setPositiveButton(disconnect, dialogClickListener)
        builder.setOnCancelListener(DialogInterface.OnCancelListener { onCancel() })
        val dialog: Dialog = builder.create()
        // Touching outside cancels the dialog, which reaches onCancel through the fragment's
        // onCancel below: the fragment puts its own cancel listener on the dialog.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Reached when the dialog is cancelled, for example by a touch outside or the back key; the
     * super call runs first, then the host callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    companion object {
        private const val LOGIN: String = "LOGIN"

        /**
         * The login goes into the arguments bundle so it survives fragment recreation, while cnf
         * is only handed to setConfig.
         */
        fun newInstance(
            login: String?,
            cnf: ClientAuthenticationConfigImpl
        ): DisconnectDialogFragment {
            val fragment: DisconnectDialogFragment = DisconnectDialogFragment()
            val args: Bundle = Bundle()
            args.putString(LOGIN, login)
            setConfig(cnf)
            fragment.setArguments(args)
            return fragment
        }

        fun setConfig(cnf: ClientAuthenticationConfigImpl) {
            // The configuration is not kept.
        }
    }
}
