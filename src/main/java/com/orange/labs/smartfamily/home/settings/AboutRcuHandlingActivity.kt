/*
 * Reads an RCU setting and switches it on or off through RcuSettingsViewModel. onCreate blocks the
 * button and then observes two LiveData streams. The enabled stream is cached in rcuEnabled and
 * picks both the button label and what a click does. The status stream hides the busy layout and
 * decides whether the button is usable again. Switching off needs confirmation in a dialog, while
 * switching on starts at once, and each blocks the button until a status arrives. fetchRcuState
 * runs last, after both observers are registered.
 */
package com.orange.labs.smartfamily.home.settings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.devtool.BaseActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import app.databinding.RcuHandlingActivityBinding
import logging.Logger2
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.ui.util2.DelegatingClickListener
import app.ui.util2.ErrorSnackbarHelper
import rcu.settings.RcuSettingsViewModel

class AboutRcuHandlingActivity : BaseActivity() {

    override val screen = ScreenTag.RCU_AUTHORIZATION
    private val errorType = ErrorCategory.RCU_HANDLING
    private val errorCode = ErrorCause.INTERNAL_ERROR
    private val viewModel: RcuSettingsViewModel by viewModels()
    lateinit var binding : RcuHandlingActivityBinding
    /**
     * Stays false until the first enabled value arrives, which would route a click to
     * reactivation, so the button is kept disabled until a status says the read succeeded.
     */
    private var rcuEnabled = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RcuHandlingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.actionButton.setOnClickListener {
            if (rcuEnabled) showDeactivateDialog() else reactivateRcu()
        }

        // Blocks the button before any data is known, so rcuEnabled cannot drive a click while it
        // still holds its default.
        showSpinnerDisableButton()

        viewModel.getEnabled().observe(this) { enabled ->
            rcuEnabled = enabled
            updateButtonText(enabled)
        }

        viewModel.getStatus().observe(this) { state ->
            when(state) {
                RcuRequestState.RCU_GET_SUCCESS -> {
                    hideSpinnerEnableButton()
                }
                // After a failed read the button stays disabled, because neither the label nor the
                // click action rests on a known state.
                RcuRequestState.RCU_GET_ERROR -> {
                    hideSpinnerDisableButton()
                    showGetError()
                }
                RcuRequestState.RCU_UPDATE_SUCCESS -> {
                    hideSpinnerEnableButton()
                }
                // Unlike a failed read, a failed update re-enables the button so the user can try
                // again with the last known state.
                RcuRequestState.RCU_UPDATE_ERROR -> {
                    hideSpinnerEnableButton()
                    showUpdateError()
                }
            }
        }

        viewModel.fetchRcuState()
    }

    private fun updateButtonText(rcuState: Boolean) {
        binding.actionButton.text = getString(
            if (rcuState) {
                R.string.settings_rcu_deactivate
            } else {
                R.string.settings_rcu_reactivate
            }
        )
    }

    /**
     * contentLayout serves as the busy indicator; it is made visible while a request is pending.
     */
    private fun showSpinnerDisableButton() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false
    }

    /**
     * Used only after a failed read: hides the busy layout but leaves the button blocked.
     */
    private fun hideSpinnerDisableButton() {
        binding.contentLayout.visibility = View.GONE
        binding.actionButton.isEnabled = false
    }

    private fun hideSpinnerEnableButton() {
        binding.contentLayout.visibility = View.GONE
        binding.actionButton.isEnabled = true
    }

    private fun reactivateRcu() {
        reportingManager.onElementClickOnScreen(UiEvent.REACTIVATE_RCU_AUTHORIZATION, screen)
        showSpinnerDisableButton()
        viewModel.enableRcu()
    }

    private fun showGetError() {
        reportingManager.onError(errorType, errorCode)
        ErrorSnackbarHelper.show(this, binding.root, R.string.rcu_get_error)
    }

    private fun showUpdateError() {
        reportingManager.onError(errorType, errorCode)
        // The message follows the current flag. For example, with rcuEnabled true the user
        // confirmed switching off, so a failure shows the deactivation error.
        ErrorSnackbarHelper.show(this, binding.root,
            if (rcuEnabled) {
                R.string.rcu_deactivation_error
            } else {
                R.string.rcu_reactivation_error
            }
        )
    }

    /**
     * Logs the tap, builds and shows a confirmation dialog, and returns it. Only the confirm
     * button blocks the screen and calls disableRcu. Cancel only logs, so the state and the button
     * stay as they were.
     */
    fun showDeactivateDialog(): AlertDialog {
        reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_RCU_AUTHORIZATION, screen)
        val positiveListener: DelegatingClickListener = DelegatingClickListener.create { _, _ ->
            reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_RCU_AUTHORIZATION_CONFIRM, screen)
            showSpinnerDisableButton()
            viewModel.disableRcu()
        }
        val negativeListener: DelegatingClickListener = DelegatingClickListener.create { _, _ ->
            reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_RCU_AUTHORIZATION_CANCEL, screen)
            Logger2.log("RCU deactivation cancelled")
        }
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.rcu_deactivation_popup_title)
            .setMessage(R.string.rcu_deactivation_popup_body)
            .setPositiveButton(R.string.action_deactivate, positiveListener)
            .setNegativeButton(R.string.action_cancel, negativeListener)
            .create()
        positiveListener.attachToDialog(dialog)
        negativeListener.attachToDialog(dialog)
        dialog.show()
        // The popup is reported as its own screen view once it is on screen.
        reportingManager.onScreen(ScreenTag.DEACTIVATE_RCU_POPUP)
        return dialog
    }

    companion object
}
