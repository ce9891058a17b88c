/*
 * Confirmation dialog for deleting a login. Factory.create stores the login in the arguments under
 * "LOGIN", and onCreateDialog reads it back to build the title. The caller assigns onConfirm and
 * onCancel after create. Button clicks, back presses and outside touches all end in one of these
 * two callbacks.
 */
package app.auth3

import com.orange.maison.connectee.R
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.theme.ButtonStyles
import app.ui.ext.online
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import java.util.HashMap

class DeleteDialogFragment : DialogFragment() {

    companion object Factory {
        fun create(login: String?, cnf: ClientAuthenticationConfigImpl) : DeleteDialogFragment {
           return DeleteDialogFragment().apply {
               arguments = Bundle().apply {
                   putString("LOGIN", login)
                   setClientConfig(cnf)
               }
           }
        }

        fun setClientConfig(cnf: ClientAuthenticationConfigImpl) {
            //Do nothing
        }
    }

    /**
     * Both callbacks default to no-ops, so a dialog shown without assigning them does nothing on
     * confirm or cancel.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}
    private var login: String? = null
    private val cache : HashMap<Any, Any>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments are read on every dialog creation. login stays null when there is no bundle or
        // no "LOGIN" key.
        arguments?.let { bundle ->
            login = bundle.getString("LOGIN")
        }
        val builder = AlertDialog.Builder(requireContext(), ButtonStyles.DeviceState.dialogTheme())
        val deleteDevice =  getString(R.string.delete_dialog_button_delete)
        val cancelDevice = getString(R.string.delete_dialog_button_cancel)
        val deleteDeviceMessage = getString(R.string.delete_dialog_message)
        val dialogClickListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                // Every button click records an interaction event before the button is dispatched.
                AuthenticationFeaturesCollector.getInstance().recordInteractionLoggingEvent()
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        // Confirmation goes through online, and onConfirm runs only inside its
                        // block. Any other button runs onCancel.
                        online {
                            onConfirm()
                        }
                    }
                    else -> {
                        onCancel()
                    }
                }
            }
        }

        val login_login = getString(R.string.delete_dialog_title)
        // The title resource is used as the format pattern, with login as its only argument.
        val deleteLogin = java.lang.String.format(login_login, login)
        // %1s and %2s are minimum widths of 1 and 2, not argument indexes, so the arguments are
        // taken in order. A one-character message would gain a leading space, and the two parts
        // are separated by a blank line.
        val message = java.lang.String.format("%1s\n\n%2s", deleteLogin, deleteDeviceMessage)
        builder.setMessage(message)
        // Cancelable lets a back press dismiss the dialog as a cancel instead of a button click.
        builder.setCancelable(true)
        builder.setNegativeButton(cancelDevice, dialogClickListener)
        builder.setPositiveButton(deleteDevice, dialogClickListener)
        // Back press and outside touches cancel the dialog without a button click. The fragment
        // puts its own cancel listener on the dialog, so they reach onCancel through the fragment's
        // onCancel below.
        builder.setOnCancelListener(DialogInterface.OnCancelListener { dialogInterface ->
            onCancel()
        })
        val dialog = builder.create()
        // Touching outside reaches the fragment's onCancel below.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * The unqualified onCancel() below takes no argument, so it invokes the onCancel property
     * rather than recursing into this override.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel()
    }

    fun clearCache() {
        cache?.clear()
    }

    /**
     * Clears the cache each time the dialog's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
