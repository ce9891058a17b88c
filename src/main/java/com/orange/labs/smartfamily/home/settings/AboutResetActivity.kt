/*
 * Resets the service after the user confirms in a dialog, then signs out and restarts the app.
 * Confirming blocks the button and calls resetServiceWithCallbacks, whose outcome arrives through
 * the status observer. On success the sign-out path runs directly. On error ErrorActivity is
 * launched for a result, and whatever it returns leads to the same sign-out path, so both outcomes
 * end in a restart.
 */
package com.orange.labs.smartfamily.home.settings

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.ServiceLocator
import app.devtool.BaseActivity
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import app.databinding.ResetServiceBinding
import logging.Logger2
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.ui.util2.DelegatingClickListener
import rcu.settings.ResetServiceViewModel

class AboutResetActivity : BaseActivity() {

    override val screen = ScreenTag.RESET_SERVICE
    private val errorType = ErrorCategory.HOME_RESET
    private val errorCode = ErrorCause.INTERNAL_ERROR
    private val viewModel: ResetServiceViewModel by viewModels()
    lateinit var binding : ResetServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ResetServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.resetButton.setOnClickListener {
            showResetDialog()
        }
        viewModel.status.observe(this) { state ->
            when(state) {
                ServiceResetState.RESETTING_SERVICE_SUCCESS -> {
                    hideSpinner()
                    signOutAndGoToSplashScreen()
                }
                ServiceResetState.RESETTING_SERVICE_ERROR -> {
                    hideSpinner()
                    showErrorScreen()
                }
            }
        }
    }

    /**
     * Registered as a field initializer, because AndroidX needs activity-result launchers
     * registered before the activity is started. The returned result is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        signOutAndGoToSplashScreen()
    }

    private fun showResetDialog() {
        reportingManager.onElementClickOnScreen(UiEvent.RESET_SERVICE_ACTION, screen)
        val positiveListener: DelegatingClickListener = DelegatingClickListener.create { _, _ ->
            reportingManager.onElementClickOnScreen(UiEvent.RESET_SERVICE_CONFIRM, screen)
            // hideSpinner never re-enables this button, because both outcomes lead away from this
            // screen.
            showSpinnerDisableButton()
            viewModel.resetServiceWithCallbacks()
        }
        val negativeListener: DelegatingClickListener = DelegatingClickListener.create { _, _ ->
            reportingManager.onElementClickOnScreen(UiEvent.RESET_SERVICE_CANCEL, screen)
            Logger2.log("reset cancelled")
            Unit
        }

        val dialog: Dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.reset_service_popup_title)
            .setMessage(R.string.reset_service_popup_body)
            .setPositiveButton(R.string.action_reset, positiveListener)
            .setNegativeButton(R.string.action_cancel, negativeListener)
            .create()

        positiveListener.attachToDialog(dialog)
        negativeListener.attachToDialog(dialog)

        dialog.show()
        reportingManager.onScreen(ScreenTag.RESET_SERVICE_POPUP)
    }

    /**
     * Starting the error screen through resultLauncher means its return triggers
     * signOutAndGoToSplashScreen.
     */
    private fun showErrorScreen() = resultLauncher.launch(ErrorActivity.newIntent(this, errorType, errorCode, true))

    /**
     * Shared ending for success and for the return from the error screen. It runs the view model's
     * resetService, the trust-badge reset, the sign-out step and restartApp(true), in that order.
     */
    private fun signOutAndGoToSplashScreen() {
        viewModel.resetService()
        TrustBadgeManager.resetDidomi()
        signOutUser()
        restartApp(true)
    }

    private fun signOutUser() = ServiceLocator.getValueOrThrow().getCache().resetMockFlag()

    private fun showSpinnerDisableButton() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.resetButton.isEnabled = false
    }

    /**
     * Hides only the busy layout and leaves the reset button disabled.
     */
    private fun hideSpinner() {
        binding.contentLayout.visibility = View.GONE
    }

    companion object
}
