/*
 * Builds an alert dialog whose title, message and buttons come from fragment arguments that the
 * companion's factory methods write under three keys. onCreateDialog reads those keys back, turns
 * the stored action name into a DialogType and picks the buttons for that type. The AIRPLANE type
 * also notifies AuthenticationHandler and offers a button to open settings. NONETWORK reports a
 * connectivity cancel event, and WAITING shows a layout that the user cannot cancel.
 */
package com.orange.authentication.manager.ui.fragment

import com.orange.maison.connectee.R
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector

import app.auth4.AuthenticationHandler


import app.theme.ButtonStyles

class InfoDialogFragment : DialogFragment() {
    /**
     * Stays OTHER when the arguments carry no action name, as with createWithTitle, so such a
     * dialog gets only a close button.
     */
    private var actionType = DialogType.OTHER
    private var title: String? = null
    private var message: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Controls whether a touch outside the dialog cancels it; only the WAITING branch clears
        // it.
        var showClose = true
        val arg: Bundle? = arguments
        arg?.let {
            title = it.getString(WAS_DIALOG_TITLE)
            message = it.getString(WAS_DIALOG_MESSAGE)
            val action = it.getString(WAS_DIALOG_ACTION)
            if (action != null) {
                // valueOf throws IllegalArgumentException for a name that is not a DialogType; the
                // factories only ever store enum names.
                actionType = DialogType.valueOf(action)
            }
        }

        val builder = AlertDialog.Builder(requireContext(), ButtonStyles.DeviceState.dialogTheme())
        builder.setTitle(title)
        builder.setMessage(message)

        when (actionType) {
            DialogType.AIRPLANE -> {
                // This runs each time onCreateDialog builds the dialog, not when a button is
                // pressed.
                AuthenticationHandler.onAirplaneMode(requireContext().applicationContext)

                builder.setPositiveButton(requireContext().getString(R.string.settingsButton), getSettingsClickListener())
                builder.setNegativeButton(requireContext().getString(R.string.closeButton), getEmptyClickListener())
            }
            DialogType.NONETWORK -> {
                builder.setPositiveButton(requireContext().getString(R.string.closeButton), getEmptyClickListener())
                // The cancel/error event is recorded with the collector as soon as the dialog is
                // built, whether or not the user presses anything.
                AuthenticationFeaturesCollector.getInstance()
                    .setUserCancelOrError(ClientAuthenticationApiTFFeatures.FeatureEventValue.isNoConnectivity.value)
            }
            DialogType.WAITING -> {
                // The waiting layout replaces any buttons; with cancelable false and showClose
                // false, neither the back key nor an outside touch dismisses it, so the caller
                // must dismiss it.
                builder.setView(R.layout.waiting_layout)
                builder.setCancelable(false)
                showClose = false
            }
            // WARNING and OTHER share the same single close button.
            DialogType.WARNING,
            DialogType.OTHER -> {
                builder.setPositiveButton(requireContext().getString(R.string.closeButton), getEmptyClickListener())
            }
            else -> {
                //no-op;
            }
        }

        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(showClose)
        return dialog
    }

    /**
     * Every dialog uses the same shared listener object; it does nothing, so pressing the button
     * only runs AlertDialog's own dismissal.
     */
    fun getEmptyClickListener(): DialogInterface.OnClickListener = EmptyClickListener

    fun getSettingsClickListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { _, _ ->
            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // requireContext throws if the fragment is no longer attached when the button is
            // tapped.
            requireContext().startActivity(intent)
        }
    }

    private object EmptyClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            /* no-op */
        }
    }

    companion object {
        private const val WAS_DIALOG_TITLE = "WAS_DIALOG_TITLE"
        private const val WAS_DIALOG_MESSAGE = "WAS_DIALOG_MESSAGE"
        private const val WAS_DIALOG_ACTION = "WAS_DIALOG_ACTION"

        enum class DialogType {
            AIRPLANE, WAITING, NONETWORK, WARNING, OTHER
        }

        @JvmStatic
        fun createAirplane(applicationContext: Context): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val args = Bundle().apply {
                putString(WAS_DIALOG_TITLE, applicationContext.getString(R.string.dialogWarningTitle))
                putString(WAS_DIALOG_MESSAGE, applicationContext.getString(R.string.airplaneModeMessage))
                putString(WAS_DIALOG_ACTION, DialogType.AIRPLANE.name)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun createWarning(applicationContext: Context, message: String): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val args = Bundle().apply {
                putString(WAS_DIALOG_TITLE, applicationContext.getString(R.string.dialogWarningTitle))
                putString(WAS_DIALOG_MESSAGE, message)
                putString(WAS_DIALOG_ACTION, DialogType.WARNING.name)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun createWaiting(message: String): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val args = Bundle().apply {
                putString(WAS_DIALOG_MESSAGE, message)
                putString(WAS_DIALOG_ACTION, DialogType.WAITING.name)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun createWithTitle(title: String, message: String): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val args = Bundle().apply {
                putString(WAS_DIALOG_TITLE, title)
                putString(WAS_DIALOG_MESSAGE, message)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun createNoNetwork(applicationContext: Context): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            val args = Bundle().apply {
                putString(WAS_DIALOG_TITLE, applicationContext.getString(R.string.dialogWarningTitle))
                putString(WAS_DIALOG_MESSAGE, applicationContext.getString(R.string.noNetworkMessage))
                putString(WAS_DIALOG_ACTION, DialogType.NONETWORK.name)
            }
            fragment.arguments = args
            return fragment;
        }
    }
}
