/*
 * Finishes onboarding by creating a home on the hub service, then checking push eligibility before
 * opening the home screen. onCreate shows a loading step and calls createHome, which first gets
 * the Firebase messaging token and sends it in the creation params. On success the home is
 * recorded through HomeSessionManager and checkEligibility runs. On failure the error maps to an
 * ErrorCause: an already-activated Livebox goes straight to the eligibility check, bad gateway or
 * no network start polling in findHome, and other causes open ErrorActivity. Results from
 * ErrorActivity come back through two launchers: retryLauncher reruns createHome on the retry
 * code, and every other result returns to the login screen.
 */
package com.orange.labs.smartfamily.onboarding.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import api.client.ApiErrorWithBody
import app.ServiceLocator
import app.analytics.ScreenTag
import app.databinding.ActivityOnboardingFinalizeHomeBinding
import app.devtool.BaseActivity
import app.errorui.ServiceErrorMapper
import app.home.notifications.HomeSessionManager
import app.onboarding.DelayedUiRunner
import logging.Logger2
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.labs.smartfamily.error.ErrorActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.labs.smartfamily.onboarding.ui.OnboardingLoginActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.home.CreateHomeParams
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationApiError
import com.orange.smartlife.client.home.HomeCreationParams
import com.orange.smartlife.client.home.NotificationConfig
import eligibility.EligibilityOutcome
import eligibility.EligibilityResultCallback

class OnboardingFinalizeHomeActivity : BaseActivity() {

    override val screen: ScreenTag = ScreenTag.ONBOARDING_CREATE_HOME_FINALIZE
    lateinit var binding: ActivityOnboardingFinalizeHomeBinding
    val serviceLocator: ServiceLocator by lazy { ServiceLocator.getValueOrThrow() }

    companion object Launcher {
        /**
         * NEW_TASK together with CLEAR_TASK starts this screen in a cleared task, so back cannot
         * return to earlier onboarding screens.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingFinalizeHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingFinalizeHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // savedInstanceState is not checked, so creation starts again each time the activity is
        // created, including after recreation.
        createHome()
    }

    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * activity is started, as the Activity Result API requires.
     */
    private val retryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Retry reruns the whole creation, including a new token request. Any other code,
                // such as a cancelled result, goes back to login.
                ErrorActivity.ERROR_RESULT_RETRY -> createHome()
                else -> goToCreateOrJoin()
            }
        }

    private val errorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored here, so every error shown through this launcher ends on
            // the login screen.
            goToCreateOrJoin()
        }

    private fun setLoadingStep(stringRes: Int) {
        with(binding) {
            // Posting through runOnUiThread lets this be called from any thread.
            runOnUiThread {
                title.setText(stringRes)
            }
        }
    }

    private fun checkEligibility() {
        serviceLocator.getPushRepo().check(object : EligibilityResultCallback {
            override fun onOutcome(result: EligibilityOutcome) {
                // SUCCESS opens the home. Each of the three known failures maps to its own
                // ErrorCause, and any other outcome becomes INTERNAL_ERROR.
                when (result) {
                    EligibilityOutcome.SUCCESS -> openHomeScreen()
                    EligibilityOutcome.NOT_AUTHENTICATED -> showConfigureError(ErrorCause.NOT_AUTHENTICATED)
                    EligibilityOutcome.HOME_NOT_FOUND -> showConfigureError(ErrorCause.HOME_NOT_FOUND)
                    EligibilityOutcome.NOT_ACTIVATED -> showConfigureError(ErrorCause.HOME_NOT_ACTIVATED)
                    else -> showConfigureError(ErrorCause.INTERNAL_ERROR)
                }
            }
        })
    }

    private fun createHome() {
        setLoadingStep(R.string.onboarding_loading_step_create)

        Logger2.info("Calling createHome")
        // Only a success listener is attached, so the creation request is sent only after a token
        // has been obtained.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            serviceLocator.getHubService().createHome(
                HomeCreationParams(
                    CreateHomeParams(
                        NotificationConfig(token)
                    )
                )
            ) { res ->
                res.onSuccess {
                    Logger2.info("on home created")
                    onHomeCreated(it)
                }
                res.onError { onHomeCreationFailed(it) }
            }
        }
    }

    private fun goToCreateOrJoin() {
        // The login screen also starts in a cleared task, and finish() removes this screen.
        startActivity(OnboardingLoginActivity.newIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    private fun onHomeCreated(home: Home) {
        // Marks the new home as the selected one before eligibility is checked.
        HomeSessionManager.onHomeSelected(home)
        checkEligibility()
    }

    private fun isNoEligibleLivebox(error: ApiErrorWithBody<HomeCreationApiError>): Boolean {
        val homeCreationApiError = error.errorBody
        // A null error body gives false, so a bad gateway without a body falls through to
        // findHome.
        return homeCreationApiError?.error == "livebox_access_client_no_eligible_livebox"
    }

    private fun onHomeCreationFailed(error: ApiErrorWithBody<HomeCreationApiError>) {
        Logger2.error(error.error, "Failed to create home")
        val cause = ServiceErrorMapper.toErrorCause(error.serviceError)
        when (cause) {
            // An already-activated Livebox is handled as if the home exists, so only eligibility
            // is checked.
            ErrorCause.LIVEBOX_ALREADY_ACTIVATED -> {
                checkEligibility()
            }
            // Bad gateway is split by the error string in the body: the no-eligible-Livebox code
            // shows a final error, and anything else starts polling.
            ErrorCause.BAD_GATEWAY -> {
                if (isNoEligibleLivebox(error)) {
                    Logger2.info("livebox_access_client_no_eligible_livebox")
                    showNoEligibleLivebox()
                } else {
                    Logger2.info("Activation failed but we are not sure this is real, wait for home to appear")
                    findHome()
                }
            }
            // The request may still have reached the server, so polling checks whether the home
            // appeared.
            ErrorCause.NO_NETWORK -> {
                Logger2.info("Activation failed but we are not sure this is real, wait for home to appear")
                findHome()
            }
            else -> retryLauncher.launch(
                ErrorActivity.newIntent(
                    this,
                    ErrorCategory.ONBOARDING_CREATE_HOME,
                    cause,
                    true
                )
            )
        }
    }

    private fun showNoEligibleLivebox() {
        errorLauncher.launch(
            ErrorActivity.newIntent(
                this,
                ErrorCategory.ONBOARDING_CREATE_HOME,
                ErrorCause.NO_ELIGIBLE_LIVEBOX,
                true
            )
        )
    }

    /**
     * HomeActivity starts in a fresh cleared task before this task is removed.
     */
    fun openHomeScreen() {
        HomeActivity.createIntent(this)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .start()
        // close this activity and remove its task
        finishAndRemoveTask()
    }

    /**
     * This error uses retryLauncher, so the user can rerun createHome. findHome reaches it only
     * when its retries are used up.
     */
    fun showBadGatewayError() {
        retryLauncher.launch(
            ErrorActivity.newIntent(
                this,
                ErrorCategory.ONBOARDING_CREATE_HOME,
                ErrorCause.BAD_GATEWAY,
                true
            )
        )
    }

    /**
     * Configure errors use errorLauncher, so any result ends on the login screen.
     */
    fun showConfigureError(cause: ErrorCause) {
        errorLauncher.launch(
            ErrorActivity.newIntent(
                this,
                ErrorCategory.CONFIGURE_HOME,
                cause,
                false
            )
        )
    }

    // Polls for the created home, retrying every [delay] ms until [retries] runs out
    fun findHome(retries: Int = 60, delay: Long = 1000L) {
        // With the defaults, the first check runs at once, then retries fall from 60 to 0. That
        // makes 61 checks about 1000 ms apart, roughly 60 s, before the bad-gateway error.
        serviceLocator.getPushRepo().check(object : EligibilityResultCallback {
            override fun onOutcome(result: EligibilityOutcome) {
                when (result) {
                    EligibilityOutcome.SUCCESS ->
                        openHomeScreen()
                    EligibilityOutcome.NOT_AUTHENTICATED ->
                        showConfigureError(ErrorCause.NOT_AUTHENTICATED)
                    else -> {
                        if (retries == 0)
                            showBadGatewayError()
                        else {
                            Logger2.info("try to find home again in $delay ms (leaving retries $retries)")
                            val activity = this@OnboardingFinalizeHomeActivity
                            // Each retry builds a new runner and calls findHome again with retries
                            // minus one and the same delay.
                            activity.delayedRunner(activity).runDelayed({ findHome(retries - 1, delay) }, delay)
                        }
                    }
                }
            }
        })
    }

    // Runs callbacks on the given activity after a delay
    fun delayedRunner(activity: Activity): DelayedUiRunner = object : DelayedUiRunner {
        override fun runDelayed(f: () -> Unit, delay: Long) {
            // The anonymous runner passes itself, the activity, the callback and the delay to the
            // shared DelayedUiRunnerImpl.
            DelayedUiRunner.DelayedUiRunnerImpl.runDelayed(this, activity, f, delay)
        }
    }
}
