/*
 * Screen offering two paths: reactivate the user's service, or sign out and return to login. A
 * reactivate click asks LoginViewModel to reactivate, and the login state LiveData then drives the
 * screen. REACTIVATING shows a spinner and disables both buttons. Success starts a CGU status
 * check whose outcome opens home or the CGU acceptance screen. Failure opens an error screen for a
 * result, and a cancelled result restarts the app.
 */
package com.orange.labs.smartfamily.onboarding.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.analytics.ScreenTag
import app.analytics.UiEvent
import app.databinding.OnboardingReactivateBinding
import app.devtool.BaseActivity
import app.onboarding.LoginViewModel
import com.orange.labs.smartfamily.cgu.CGUAcceptActivity
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.labs.smartfamily.onboarding.ui.OnboardingLoginActivity

class OnboardingReactivateActivity : BaseActivity() {

    lateinit var binding: OnboardingReactivateBinding
    private val viewModel: LoginViewModel by viewModels()
    override val screen = ScreenTag.REACTIVATE_SERVICE

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity is started. Results come back to onActivityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }

    private fun reactivate() {
        viewModel.reactivateService()
    }

    private fun hideSpinner() {
        binding.spinner.visibility = View.GONE
        // Re-enables the buttons that showSpinner disabled.
        binding.primaryButton.isEnabled = true
        binding.secondaryButton.isEnabled = true
    }

    private fun openHome() {
        hideSpinner()
        // Finishing keeps this screen out of the back stack once home is shown.
        launchAndFinish(HomeActivity.createIntent(this).build())
    }

    private fun openCguAccept() {
        hideSpinner()
        startActivity(
            CGUAcceptActivity.createIntent(
                context = this,
                cguContent = viewModel.getCguUrl(),
                next = HomeActivity.createIntent(this).build()
            )
        )
        finish()
    }

    private fun onLoginClick(view: View) {
        viewModel.signOut()
        // Signs out first, then opens login. CLEAR_TOP removes activities above an existing login
        // activity in the task. This activity is not finished here.
        startActivity(OnboardingLoginActivity.newIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun onReactivateClick(view: View) {
        reportingManager.onElementClickOnScreen(UiEvent.REACTIVATE_SERVICE_ACTION, screen)
        reactivate()
    }

    // The error screen returns RESULT_CANCELED when the user asks to retry
    private fun onActivityResult(result: ActivityResult) {
        // Other result codes leave this screen usable, since showError already hid the spinner and
        // re-enabled the buttons.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            restartApp()
        }
    }

    private fun observeState() {
        viewModel.getLoginState().observe(this, ::onStateChanged)
    }

    private fun onStateChanged(state: ReactivationState?) {
        state?.let {
            when(it) {
                ReactivationState.REACTIVATING -> showSpinner()
                // Success does not touch the UI, so the spinner stays until the CGU outcome
                // arrives.
                ReactivationState.REACTIVATING_SERVICE_SUCCESS -> viewModel.checkCguStatus()
                ReactivationState.REACTIVATING_SERVICE_ERROR -> showError()
                // A CGU status error and an unavailable status are handled like an accepted CGU,
                // so the user still reaches home.
                ReactivationState.ERROR_WHILE_RETRIEVING_CGU_STATUS -> openHome()
                ReactivationState.CGU_STATUS_NOT_AVAILABLE -> openHome()
                ReactivationState.CGU_ACCEPTED -> openHome()
                ReactivationState.CGU_MUST_BE_ACCEPTED -> openCguAccept()
            }
        }
    }

    private fun showError() {
        hideSpinner()
        // Launched through resultLauncher so that a retry from the error screen comes back to
        // onActivityResult.
        resultLauncher.launch(ErrorActivity.newIntent(
            context = this,
            errorCategory = ErrorCategory.DEACTIVATION,
            errorCause = ErrorCause.BAD_GATEWAY,
            retry = true)
        )
    }

    private fun showSpinner() {
        binding.spinner.visibility = View.VISIBLE
        binding.primaryButton.isEnabled = false
        binding.secondaryButton.isEnabled = false
    }

    private fun launchAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The primary button leads to login and the secondary button to reactivation.
        binding = OnboardingReactivateBinding.inflate(layoutInflater).also {
            it.primaryButton.setOnClickListener(::onLoginClick)
            it.secondaryButton.setOnClickListener(::onReactivateClick)
        }
        setContentView(binding.root)

        // Observing starts only after the binding is set, because every state handler touches
        // binding views.
        observeState()
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingReactivateActivity::class.java)
    }
}
