/*
 * Runs service deactivation as a chain of ServiceSettingsViewModel steps that the status observer
 * advances one state at a time. Confirming the dialog starts checkEmptyDorbevioList. An empty list
 * leads to revokeCgu, and either outcome of the revocation leads to deactivateService. A non-empty
 * list shows an informational dialog and stops the flow. An error during the check or the
 * deactivation opens ErrorActivity, whose retry result restarts from the check. When deactivation
 * succeeds, finishDeactivation resets consent, clears preferences, resets Didomi and restarts the
 * app.
 */
package com.orange.labs.smartfamily.home.settings

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.DeactivateServiceBinding
import app.devtool.BaseActivity
import app.ui.util2.DelegatingClickListener
import logging.Logger2
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import rcu.settings.ServiceSettingsViewModel

class AboutDeactivateActivity : BaseActivity() {
    lateinit var binding: DeactivateServiceBinding

    /**
     * Passed as the screen tag for the click events reported from the confirmation dialog.
     */
    override var screen = ScreenTag.DEACTIVATE_SERVICE

    private val viewModel: ServiceSettingsViewModel by viewModels()


    private fun clearState() {
        // Wipes every stored app preference, not just the ones tied to the service.
        appPreferences.clear()
    }

    private fun showDeactivateDialog() {
        reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_SERVICE_ACTION, screen)
        val onConfirm = DelegatingClickListener.create { _, _ ->
            reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_SERVICE_CONFIRM, screen)
            // Only starts the check; the spinner appears once the status becomes
            // CHECKING_EMPTY_DORBEVIO_LIST.
            viewModel.checkEmptyDorbevioList()
        }
        val onCancel = DelegatingClickListener.create { _, _ ->
            reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_SERVICE_CANCEL, screen)
            Logger2.log("deactivate cancelled")
        }

        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.deactivate_service_popup_title)
            .setMessage(R.string.deactivate_service_popup_body)
            .setPositiveButton(R.string.action_deactivate, onConfirm)
            .setNegativeButton(R.string.action_cancel, onCancel)
            .create()

        // attachToDialog needs the dialog instance, so both calls can only come after create().
        onConfirm.attachToDialog(dialog)
        onCancel.attachToDialog(dialog)

        dialog.show()
        // The popup is reported as its own screen, separate from DEACTIVATE_SERVICE, once it is
        // shown.
        reportingManager.onScreen(ScreenTag.DEACTIVATE_SERVICE_POPUP)

    }

    private fun showSpinner() {
        binding.contentLayout.visibility = View.VISIBLE
        // Disabling the confirm button keeps a second run from starting while a step is still in
        // progress.
        binding.confirmButton.isEnabled = false
    }

    private fun hideSpinner() {
        binding.contentLayout.visibility = View.GONE
        binding.confirmButton.isEnabled = true
    }

    private fun finishDeactivation() {
        // Runs only after DEACTIVATING_SERVICE_SUCCESS. Consent is reset first, then preferences
        // are cleared and Didomi is reset, and the app restart comes last.
        viewModel.resetConsent()
        clearState()
        TrustBadgeManager.resetDidomi()
        restartApp(true)
    }

    /**
     * Never reassigned here, so both the dorbevio check failure and the deactivation failure show
     * the same DEACTIVATION / BAD_GATEWAY error.
     */
    private var errorType = ErrorCategory.DEACTIVATION
    private var errorCode = ErrorCause.BAD_GATEWAY

    private val errorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A retry restarts the whole flow from the dorbevio check, not from the step that failed.
        if (it.resultCode == ErrorActivity.ERROR_RESULT_RETRY) {
            viewModel.checkEmptyDorbevioList()
        }
    }

    private fun showErrorScreen() {
        // The category and cause never change, so every failure in the flow shows the same error
        // screen.
        val intent = ErrorActivity.newIntent(this, errorType, errorCode, true)
        errorLauncher.launch(intent)
    }

    private fun showCheckDorbevioError() {
        reportingManager.onElementClickOnScreen(UiEvent.DEACTIVATE_DORBEVIO_POPUP, ScreenTag.DEACTIVATE_SERVICE)
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.deactivate_check_dorbevio_error_popup_title)
            .setMessage(R.string.deactivate_check_dorbevio_error_popup_body)
            .setPositiveButton(android.R.string.ok, DelegatingClickListener.create { _, _->
            })
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeactivateServiceBinding.inflate(layoutInflater).also {
            it.confirmButton.setOnClickListener { showDeactivateDialog() }
            binding = it
        }
        // Set before the observer is registered, so every state handler can safely touch binding.
        setContentView(binding.root)

        // deactivation flow: check smartuses, revoke the CGU, then deactivate the service
        viewModel.status.observe(this) {
            when(it) {
                DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST -> showSpinner()
                DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST_SUCCESS_BUT_NOT_EMPTY -> {
                    hideSpinner()
                    showCheckDorbevioError()
                }
                // No hideSpinner here, so the spinner stays visible through the revoke and
                // deactivate steps.
                DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST_SUCCESS -> viewModel.revokeCgu()
                DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST_ERROR -> {
                    hideSpinner()
                    showErrorScreen()
                }
                DorbeVioCheckState.REVOKING_CGU_SUCCESS -> viewModel.deactivateService()
                // A failed revocation still moves on to deactivation, so a revocation error is
                // never shown to the user.
                DorbeVioCheckState.REVOKING_CGU_ERROR -> viewModel.deactivateService()
                DorbeVioCheckState.DEACTIVATING_SERVICE_SUCCESS -> {
                    hideSpinner()
                    finishDeactivation()
                }
                // Retrying from the error screen starts again at the check, which in turn revokes
                // the CGU again.
                DorbeVioCheckState.DEACTIVATING_SERVICE_ERROR -> {
                    hideSpinner()
                    showErrorScreen()
                }
                else -> { /* do nothing */ }
            }
        }
    }
}
