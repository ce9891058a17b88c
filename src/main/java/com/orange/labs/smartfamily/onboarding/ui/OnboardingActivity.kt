/*
 * Drives the onboarding splash screen by turning view-model state into navigation. Each onResume
 * refreshes the eligibility outcome. A successful outcome either starts the CGU check, re-checks
 * eligibility for a suspended account, or leaves for an error or login screen. The CGU check then
 * ends at the home screen or the CGU acceptance screen, and the eligibility check ends at
 * reactivation, a not-eligible screen or an internal error. Most exits finish this activity so it
 * does not stay on the back stack.
 */
package com.orange.labs.smartfamily.onboarding.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.core.Resource
import app.core.hideSystemBars
import app.databinding.ActivitySplashscreenBinding
import app.devtool.BaseActivity
import com.orange.labs.smartfamily.cgu.CGUAcceptActivity
import com.orange.labs.smartfamily.cgu.CguStatus
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.labs.smartfamily.onboarding.ui.login.OnboardingCreateNotEligibleErrorActivity
import com.orange.labs.smartfamily.onboarding.ui.login.OnboardingReactivateActivity
import com.orange.maison.connectee.R
import eligibility.EligibilityOutcome
import onboarding.OnboardingViewModel

class OnboardingActivity : BaseActivity() {

    private val viewModel: OnboardingViewModel by viewModels()

    lateinit var binding: ActivitySplashscreenBinding

    private fun navigateToReactivate() {
        finishActivityAndStartNewOne(OnboardingReactivateActivity.createIntent(this))
    }

    private fun navigateToLogin() {
        finishActivityAndStartNewOne(OnboardingLoginActivity.newIntent(this))
    }

    // region ViewModel observers

    /**
     * Observe the UI state
     */
    private fun observeViewModel() {
        // Observers are tied to this activity's lifecycle, so values posted while it is stopped
        // arrive once it is started again.
        viewModel.resource.observe(this) { resource -> onStateChanged(resource) }
        viewModel.cguState.observe(this, ::onCguStatusChanged)
        viewModel.eligibilityState.observe(this, ::onEligibilityChanged)
    }

    private fun onStateChanged(resource: Resource<EligibilityOutcome>) {
        // Any status other than SUCCESS is ignored; only a successful resource carries an outcome
        // to act on.
        if (resource.status == Resource.Status.SUCCESS) {

            when (resource.data) {
                // Starts the CGU check, whose result arrives through onCguStatusChanged.
                EligibilityOutcome.SUCCESS -> viewModel.checkCgu()
                EligibilityOutcome.NOT_ACTIVATED -> showHomeNotActivated()
                EligibilityOutcome.HOME_NOT_FOUND -> {
                    // Each of these three outcomes is reported with its own cause before the user
                    // is sent to login.
                    reportingManager.onError(ErrorCategory.CONFIGURE_HOME, ErrorCause.HOME_NOT_FOUND)
                    navigateToLogin()
                }
                EligibilityOutcome.NOT_AUTHENTICATED -> {
                    reportingManager.onError(ErrorCategory.CONFIGURE_HOME, ErrorCause.NOT_AUTHENTICATED)
                    navigateToLogin()
                }
                EligibilityOutcome.UNAUTHORIZED -> {
                    reportingManager.onError(ErrorCategory.CONFIGURE_HOME, ErrorCause.UNAUTHORIZED)
                    navigateToLogin()
                }
                EligibilityOutcome.TECHNICAL_ERROR -> showTechnicalError()

                // A suspended account triggers the eligibility check, whose result arrives through
                // onEligibilityChanged.
                EligibilityOutcome.SUSPENDED -> viewModel.checkEligibility()

                null -> {
                }
            }
        }
    }

    private fun onCguStatusChanged(state: CguStatus?) {
        when (state) {
            CguStatus.CGU_ACCEPTED -> {
                goToHome()
            }
            CguStatus.CGU_MUST_BE_ACCEPTED -> {
                navigateToCgu()
            }

            // In case of error or not available, we present home screen
            CguStatus.CGU_STATUS_NOT_AVAILABLE, CguStatus.ERROR_WHILE_RETRIEVING_CGU_STATUS -> {
                goToHome()
            }

            // Still checking, nothing to do yet
            CguStatus.READY, CguStatus.CHECKING_CGU_STATUS, null -> {
            }
        }
    }

    private fun onEligibilityChanged(state: EligibilityState?) {
        when (state) {
            EligibilityState.DONE_ERROR -> {
                showInternalError()
            }

            // An eligible account from that check is sent to the reactivation screen.
            EligibilityState.ELIGIBLE -> {
                navigateToReactivate()
            }

            EligibilityState.DONE_NO_OPTION -> {
                navigateNotEligibleNoOption()
            }

            EligibilityState.DONE_NOT_PRINCIPAL -> {
                navigateNotEligibleNotMainAccount()
            }

            // Still checking, nothing to do yet
            EligibilityState.NONE, EligibilityState.CHECKING_ELIGIBILITY, null -> {
            }
        }
    }


    // endregion

    private fun navigateNotEligibleNoOption() {
        // Both not-eligible screens use one activity and differ only in the ErrorCause extra.
        val intent = OnboardingCreateNotEligibleErrorActivity.newIntent(this).putExtra(
            OnboardingCreateNotEligibleErrorActivity.ERROR_CAUSE_EXTRA,
            ErrorCause.NOT_ELIGIBLE_NO_OPTION
        )
        finishActivityAndStartNewOne(intent)

    }

    private fun navigateNotEligibleNotMainAccount() {
        val intent = OnboardingCreateNotEligibleErrorActivity.newIntent(this).putExtra(OnboardingCreateNotEligibleErrorActivity.ERROR_CAUSE_EXTRA,
            ErrorCause.NOT_ELIGIBLE_NOT_MAIN_ACCOUNT
        )
        finishActivityAndStartNewOne(intent)
    }

    private fun showInternalError() {
        // Unlike the other error paths, this one starts ErrorActivity without finishing, so this
        // activity remains underneath it.
        startActivity(
            ErrorActivity.newIntent(this, ErrorCategory.CONFIGURE_HOME, ErrorCause.INTERNAL_ERROR,
                true
            )
        )
    }

    private fun goToHome() {
        finish()
        // Forwards the extras this activity was launched with, which Navigator.newIntent copied
        // from the caller's bundle.
        HomeActivity.createIntent(this).withExtras(intent.extras).start()
    }

    private fun showHomeNotActivated() {
        // The error detail text is formatted with the user name from the view model.
        val detail = getString(
            R.string.error_configure_home_detail,
            viewModel.userName
        )

        finishActivityAndStartNewOne(
            ErrorActivity.newIntentWithDetail(this, ErrorCategory.CONFIGURE_HOME, ErrorCause.HOME_NOT_ACTIVATED, true, detail)
        )
    }

    private fun showTechnicalError() {
        finishActivityAndStartNewOne(
                ErrorActivity.newIntent(this, ErrorCategory.CONFIGURE_HOME, ErrorCause.INTERNAL_ERROR, true)
        )
    }

    private fun navigateToCgu() {
        finishActivityAndStartNewOne(
            CGUAcceptActivity.createIntent(this, viewModel.cguLink, HomeActivity.createIntent(this).build())
        )
    }

    /**
     * Starts the next screen before finishing, so this one leaves the back stack.
     */
    private fun finishActivityAndStartNewOne(intent: Intent) {
        startActivity(intent)
        finish()
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The splash layout is shown full screen with the system bars hidden.
        hideSystemBars()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The title and the outcome are refreshed on every resume, so returning to this screen
        // runs the flow again.
        binding.title.text = viewModel.homeName
        viewModel.refreshResource()
    }

    // endregion

    // region Navigator

    companion object Navigator {
        fun newIntent(context: Context, b: Bundle?): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            // A null bundle gives an intent with no extras.
            b?.let {
                intent.putExtras(it)
            }
            return intent
        }
    }

    // endregion
}
