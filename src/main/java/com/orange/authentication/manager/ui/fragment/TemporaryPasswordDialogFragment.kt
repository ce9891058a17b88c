package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen


import app.theme.ButtonStyles

import webflow.WebViewNavigator

import app.ui.ext.showDialog
import app.ui.ext.online

/**
 * Fragment for Dialog notifying the user with a link to redefine the password
 *
 * NewInstance method provides an instance of TemporaryPasswordDialogFragment with the different Bundle arguments
 *
 *  - TYPE       : specifies the password state to show the desired message
 *  - LOGIN      : associated Login or Email
 */
class TemporaryPasswordDialogFragment : DialogFragment() {

    private var url: String? = null
    private var login: String? = null
    /**
     * -1 matches no PasswordState, so without arguments the temporary texts are shown.
     */
    private var passwordState = -1

    /**
     * Each value is the int passed as type to newInstance. Any other int, including the -1
     * default, gets the temporary-password texts.
     */
    enum class PasswordState(val value: Int) {
        TEMPORARY(1),
        EXPIRED(2),
        NOTCOMPLIANT(3)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arg: Bundle? = arguments
        arg?.let {
            url = it.getString(TAG_URL)
            it.getBoolean(TAG_ORANGE_DESIGN)
            it.getBoolean(TAG_TABLET_MODE)
            login = it.getString(TAG_LOGIN)
            passwordState = it.getInt(TAG_TYPE)
        }

        // Prepare Specific Message
        var positiveBtn = requireContext().getString(R.string.temporaryPasswordNext)
        var message = requireContext().getString(
            R.string.temporaryPasswordMessage,
            ClientAuthenticationApiImplTwoScreen.getConfiguration().accountType
        )
        var title = requireContext().getString(R.string.dialogWarningTitle)
        val builder = AlertDialog.Builder(requireContext(), ButtonStyles.DeviceState.dialogTheme())

        // Texts start as the temporary ones. EXPIRED swaps the button and message but keeps the
        // warning title; NOTCOMPLIANT swaps all three.
        if (PasswordState.EXPIRED.value == passwordState) {
            positiveBtn = requireContext().getString(R.string.temporaryPasswordExpiredNext)
            message = requireContext().getString(R.string.temporaryPasswordExpiredMessage)
        } else if (PasswordState.NOTCOMPLIANT.value == passwordState) {
            positiveBtn = requireContext().getString(R.string.errorCheckPwdAction)
            message = requireContext().getString(
                R.string.errorCheckPwdMessage,
                ClientAuthenticationApiImplTwoScreen.getConfiguration().accountType
            )
            title = requireContext().getString(R.string.errorCheckPwdTitle)
        }

        // If temporary or not compliant, strip "#!/" from the Url
        if (PasswordState.TEMPORARY.value == passwordState || PasswordState.NOTCOMPLIANT.value == passwordState) {
            // Removes every occurrence, not only a leading one. A null url stays null.
            url = url?.replace("#!/", "")
        }

        // A null url or the literal "TEMPORARY_PWD_EXPIRED" opens the web view with an empty url;
        // any other url is passed as it is. Both paths act only through online and send an
        // empty login when none was given.
        val okListener = DialogInterface.OnClickListener { _, _ ->
            if (url == null || "TEMPORARY_PWD_EXPIRED" == url) {
                this@TemporaryPasswordDialogFragment.online {
                    WebViewNavigator(requireActivity(), requireContext()).openWebView(
                        "",
                        login ?: ""
                    )
                }
            } else {
                this@TemporaryPasswordDialogFragment.online {
                    WebViewNavigator(requireActivity(), requireContext()).openWebView(url!!, login ?: "")
                }
            }
        }

        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveBtn, okListener)

        val dialog = builder.create()
        // Tapping outside dismisses the dialog without running okListener.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Throws ClassCastException unless ctx is an AppCompatActivity.
     */
    fun show(ctx: Context) {
        (ctx as AppCompatActivity).showDialog(this, tag = "TemporaryPasswordDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG_URL = "URL"
        private const val TAG_ORANGE_DESIGN = "ORANGE_DESIGN"
        private const val TAG_TABLET_MODE = "TABLET_MODE"
        private const val TAG_LOGIN = "LOGIN"
        private const val TAG_TYPE = "TYPE"
        /**
         * Temporary Password Dialog Fragment
         * @param url URL
         * @param login login
         * @param type PasswordState value
         */
        fun newInstance(
            url: String,
            orangeDesign: Boolean,
            tabletMode: Boolean,
            login: String?,
            type: Int
        ): TemporaryPasswordDialogFragment {
            // A null login is stored and read back as null.
            val dialogFragment = TemporaryPasswordDialogFragment()
            val args = Bundle()
            args.putString(TAG_URL, url)
            args.putBoolean(TAG_ORANGE_DESIGN, orangeDesign)
            args.putBoolean(TAG_TABLET_MODE, tabletMode)
            args.putString(TAG_LOGIN, login)
            args.putInt(TAG_TYPE, type)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
