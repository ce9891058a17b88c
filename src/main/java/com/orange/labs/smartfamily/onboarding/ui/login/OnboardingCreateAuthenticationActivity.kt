/*
 * Drives the onboarding login through an activity-scoped OnboardingViewModel. onResume starts
 * logIn unless the view model already reports a login in progress. Four LiveData streams are then
 * observed: home state, eligibility, login CGU and onboarding CGU. Progress states only rewrite
 * the title text. Outcomes go through finishAndStartActivity, which closes this screen before
 * opening the next one. The login CGU stream leads to the finalize-home screen and the onboarding
 * CGU stream leads to HomeActivity, each passing through CGUAcceptActivity when terms must be
 * accepted.
 */
package com.orange.labs.smartfamily.onboarding.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.databinding.CreateAuthenticationBinding
import app.devtool.BaseActivity
import app.onboarding.OnboardingViewModel
import com.orange.labs.smartfamily.cgu.CGUAcceptActivity
import com.orange.labs.smartfamily.cgu.CguStatus
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.labs.smartfamily.onboarding.ui.EligibilityStatus2
import com.orange.labs.smartfamily.onboarding.ui.LoginStatus
import com.orange.maison.connectee.R

/**
 * Starts the login and routes to the next screen from four observed states. Every route but the
 * internal error, which can be retried, finishes this screen first.
 */
class OnboardingCreateAuthenticationActivity : BaseActivity() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, OnboardingCreateAuthenticationActivity::class.java)
        }
    }

    lateinit var binding: CreateAuthenticationBinding
    /**
     * Scoped to this activity, so the view model and its LiveData values outlive a configuration
     * change; onResume relies on this to avoid starting a second login.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    private fun openFinalizeHome() {
        finishAndStartActivity(OnboardingFinalizeHomeActivity.createIntent(this))
    }

    private fun openHome() {
        finishAndStartActivity(HomeActivity.createIntent(this).build())
    }

    private fun openReactivate() {
        finishAndStartActivity(OnboardingReactivateActivity.createIntent(this))
    }

    private fun openCguAcceptForHome() {
        val onboardingCguActivity = HomeActivity.createIntent(this).build()
        // The Home intent is passed to CGUAcceptActivity together with the CGU URL from the view
        // model.
        val intent = CGUAcceptActivity.createIntent(this, viewModel.getCguUrl(), onboardingCguActivity)
        finishAndStartActivity(intent)
    }

    private fun openCguAcceptForFinalize() {
        val onboardingCguActivity = OnboardingFinalizeHomeActivity.createIntent(this)
        val intent = CGUAcceptActivity.createIntent(this, viewModel.getCguUrl(), onboardingCguActivity)
        finishAndStartActivity(intent)
    }

    private fun showMessage(message: String) {
        binding.titleText.text = message
    }

    private fun observeViewModel() {
        // Observers are bound to this lifecycle, and LiveData redelivers the latest value when the
        // activity becomes active again. A handler can therefore see the same status more than
        // once.
        viewModel.getHomeState().observe(this) { onLoginStatusChanged(it) }
        viewModel.getEligibilityState().observe(this) { onEligibilityChanged(it) }
        viewModel.getLoginCgu().observe(this) { onCguStatusForFinalize(it) }
        viewModel.getOnboardingCgu().observe(this) { onCguStatusForHome(it) }
    }

    /**
     * Null and NONE fall into the empty branch. NO_HOME and WITH_HOME only change the message,
     * because the actual routing for them arrives through the two CGU streams. LOGIN_ERROR closes
     * this screen without opening another.
     */
    private fun onLoginStatusChanged(status: LoginStatus?) {
        when (status) {
            LoginStatus.LOGGED_IN_CHECKING_HOME -> showMessage(getString(R.string.onboarding_create_checking_home))
            LoginStatus.LOGGED_IN_NO_HOME, LoginStatus.LOGGED_IN_WITH_HOME -> showMessage(getString(R.string.onboarding_create_checking_cgu))
            LoginStatus.LOGGED_IN_WITH_HOME_NOT_ACTIVATED -> openHomeNotActivatedError()
            LoginStatus.LOGIN_ERROR -> finish()
            LoginStatus.LOGGED_IN_TECHNICAL_ERROR -> openInternalError()
            LoginStatus.LOGGED_IN_WITH_SUSPENDED_HOME -> openReactivate()
            else -> {}
        }
    }


    /**
     * Null and NONE are ignored, and each DONE_* value leaves this screen for an error screen.
     */
    private fun onEligibilityChanged(status: EligibilityStatus2?) {
        when (status) {
            EligibilityStatus2.CHECKING_ELIGIBILITY -> showMessage(getString(R.string.onboarding_create_checking_eligibility))
            EligibilityStatus2.DONE_NOT_PRINCIPAL -> openNotEligibleNotMainAccount()
            EligibilityStatus2.DONE_NO_OPTION -> openNotEligibleNoOption()
            EligibilityStatus2.DONE_ERROR -> openConfigureHomeError()
            else -> {}
        }
    }

    /**
     * Every resolved outcome except CGU_MUST_BE_ACCEPTED goes straight to finalize, so a CGU
     * lookup failure does not block onboarding. CHECKING_CGU_STATUS shows nothing here, unlike the
     * home handler.
     */
    private fun onCguStatusForFinalize(status: CguStatus?) {
        when (status) {
            CguStatus.ERROR_WHILE_RETRIEVING_CGU_STATUS -> openFinalizeHome()
            CguStatus.CGU_STATUS_NOT_AVAILABLE -> openFinalizeHome()
            CguStatus.CGU_MUST_BE_ACCEPTED -> openCguAcceptForFinalize()
            CguStatus.CGU_ACCEPTED -> openFinalizeHome()
            else -> {}
        }
    }
    /**
     * Uses the same routing as the finalize handler but ends at HomeActivity, and it also shows a
     * message while the status is being checked.
     */
    private fun onCguStatusForHome(status: CguStatus?) {
        when (status) {
            CguStatus.CHECKING_CGU_STATUS -> showMessage(getString(R.string.onboarding_create_checking_cgu))
            CguStatus.ERROR_WHILE_RETRIEVING_CGU_STATUS -> openHome()
            CguStatus.CGU_STATUS_NOT_AVAILABLE -> openHome()
            CguStatus.CGU_MUST_BE_ACCEPTED -> openCguAcceptForHome()
            CguStatus.CGU_ACCEPTED -> openHome()
            else -> {}
        }
    }

    private fun openNotEligibleNoOption() {
        val intent = OnboardingCreateNotEligibleErrorActivity.newIntent(this)
            .putExtra("errorCause", ErrorCause.NOT_ELIGIBLE_NO_OPTION)
        finishAndStartActivity(intent)
    }

    private fun openNotEligibleNotMainAccount() {
        val intent = OnboardingCreateNotEligibleErrorActivity.newIntent(this)
            .putExtra("errorCause", ErrorCause.NOT_ELIGIBLE_NOT_MAIN_ACCOUNT)
        finishAndStartActivity(intent)
    }


    private fun openConfigureHomeError() {
        val intent = ErrorActivity.newIntent(this, ErrorCategory.CONFIGURE_HOME, ErrorCause.UNKNOWN, false)
        finishAndStartActivity(intent)
    }

    private fun openHomeNotActivatedError() {
        // The session id is formatted into the detail string, so it appears on the error screen.
        val details = getString(R.string.error_configure_home_detail, viewModel.getSessionId())
        val intent = ErrorActivity.newIntentWithDetail(this, ErrorCategory.CONFIGURE_HOME, ErrorCause.HOME_NOT_ACTIVATED, true, details)
        finishAndStartActivity(intent)
    }

    /** The error screen's retry looks the home up again; leaving it closes this screen too. */
    private val retryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == ErrorActivity.ERROR_RESULT_RETRY) viewModel.afterLogIn.onResult(true) else finish()
    }

    private fun openInternalError() {
        // Unlike every other route, this one does not finish first, because retryLauncher needs
        // this activity alive to receive the error screen's result.
        val intent = ErrorActivity.newIntent(this, ErrorCategory.CONFIGURE_HOME, ErrorCause.INTERNAL_ERROR, true)
        retryLauncher.launch(intent)
    }


    private fun finishAndStartActivity(intent: Intent) {
        // finish() only schedules closing, so startActivity still runs from this context, and the
        // new screen takes this one's place.
        finish()
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateAuthenticationBinding.inflate(layoutInflater)
        // The binding is set before observing, because the handlers write binding.titleText.
        setContentView(binding.root)

        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Example: on the first resume the value is not true, so logIn() starts. On a later resume
        // it is true: if the home state is still NONE the screen closes, and for any other state
        // nothing happens here and the observers decide.
        if (viewModel.getLoggingIn().value == true) {
            if (viewModel.getHomeState().value == LoginStatus.NONE) {
                finish()
            }
        } else {
            viewModel.logIn() // start login
        }
    }
}
