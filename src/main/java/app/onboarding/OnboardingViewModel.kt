/*
 * Drives onboarding after sign-in as several LiveData streams. logIn registers afterLogIn with the
 * session cache; on success it posts a home-checking state and asks the push repository for an
 * outcome. That outcome picks a home state, an eligibility check, or a mandatory terms check that
 * writes to either the login or the onboarding CGU stream. Eligibility and terms checks each post
 * a CHECKING state first and a result later. The terms URL is shared and set by whichever check
 * last saw MUST_BE_ACCEPTED.
 */
package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.client.ApiError
import app.ServiceLocator
import app.auth2.AuthenticationCallback
import com.orange.labs.smartfamily.cgu.CguStatus
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.onboarding.ui.EligibilityStatus2
import com.orange.labs.smartfamily.onboarding.ui.LoginStatus
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.cgu.CGU
import com.orange.smartlife.client.cgu.CGUStatus
import com.orange.smartlife.client.eligibility.EligibilityStatus
import eligibility.EligibilityOutcome
import eligibility.EligibilityResultCallback
import logging.Logger2

class OnboardingViewModel : ViewModel() {
    /**
     * Captured at construction and shared by every check below.
     */
    private val sessionService = ServiceLocator.getValueOrThrow()
    private val homeState: MutableLiveData<LoginStatus> = MutableLiveData()
    private val eligibilityState: MutableLiveData<EligibilityStatus2> = MutableLiveData()
    private val loggingIn: MutableLiveData<Boolean> = MutableLiveData()
    private val loginCgu: MutableLiveData<CguStatus> = MutableLiveData()
    private val onboardingCgu: MutableLiveData<CguStatus> = MutableLiveData()

    /**
     * Shared by both terms checks; the last MUST_BE_ACCEPTED answer to arrive wins.
     */
    private var cguUrl: String = ""

    /**
     * Seeds each stream so observers get a defined state before any check runs; value requires
     * this constructor to run on the main thread.
     */
    init {
        loggingIn.value = false
        homeState.value = LoginStatus.NONE
        eligibilityState.value = EligibilityStatus2.NONE
        loginCgu.value = CguStatus.READY
        onboardingCgu.value = CguStatus.READY
    }

    /**
     * Used only when the account already has a home (SUCCESS outcome); same mapping as
     * checkLoginCgu, but it writes onboardingCgu.
     */
    private fun checkOnboardingCgu() {
        // Posted before the request so observers can show the check in progress.
        onboardingCgu.postValue(CguStatus.CHECKING_CGU_STATUS)
        sessionService.getStorage().fetchMandatoryStatus { result ->
            result.onSuccess { value: CGU ->
                when (value.status) {
                    CGUStatus.ACCEPTED -> {
                        onboardingCgu.postValue(CguStatus.CGU_ACCEPTED)
                    }
                    CGUStatus.MUST_BE_ACCEPTED -> {
                        onboardingCgu.postValue(CguStatus.CGU_MUST_BE_ACCEPTED)
                        setCguUrl(value.decodeHtmlContent())
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            // Only SERVICE_UNAVAILABLE counts as not available; any other ApiError is reported as
            // a technical error.
            result.onError { error: ApiError ->
                if (error.serviceError == ServiceError.SERVICE_UNAVAILABLE) {
                    sessionService.getPushService()
                        .onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_UNAVAILABLE)
                    onboardingCgu.postValue(CguStatus.CGU_STATUS_NOT_AVAILABLE)
                } else {
                    sessionService.getPushService()
                        .onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_TECHNICAL_ERROR)
                    onboardingCgu.postValue(CguStatus.ERROR_WHILE_RETRIEVING_CGU_STATUS)
                }
            }
        }
    }

    /**
     * Reached only after eligibility passes for an account whose home was not found.
     */
    private fun checkLoginCgu() {
        loginCgu.postValue(CguStatus.CHECKING_CGU_STATUS)
        sessionService.getStorage().fetchMandatoryStatus { result ->
            result.onSuccess { value: CGU ->
                when (value.status) {
                    CGUStatus.ACCEPTED -> {
                        loginCgu.postValue(CguStatus.CGU_ACCEPTED)
                    }
                    CGUStatus.MUST_BE_ACCEPTED -> {
                        loginCgu.postValue(CguStatus.CGU_MUST_BE_ACCEPTED)
                        // Overwrites any URL stored earlier by checkOnboardingCgu.
                        setCguUrl(value.decodeHtmlContent())
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            result.onError { error: ApiError ->
                if (error.serviceError == ServiceError.SERVICE_UNAVAILABLE) {
                    sessionService.getPushService()
                        .onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_UNAVAILABLE)
                    loginCgu.postValue(CguStatus.CGU_STATUS_NOT_AVAILABLE)
                } else {
                    sessionService.getPushService()
                        .onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_TECHNICAL_ERROR)
                    loginCgu.postValue(CguStatus.ERROR_WHILE_RETRIEVING_CGU_STATUS)
                }
            }
        }
    }

    /**
     * Terms are fetched only on ELIGIBLE; any other answer leaves loginCgu at its previous value,
     * READY on a first run.
     */
    private fun checkEligibilityThenCgu() {
        checkEligibility {
            checkLoginCgu()
        }
    }

    /**
     * A suspended home is published only for an eligible account; an ineligible one changes just
     * eligibilityState.
     */
    private fun handleSuspendedHome() {
        checkEligibility {
            getMutableHomeState().postValue(LoginStatus.LOGGED_IN_WITH_SUSPENDED_HOME)
        }
    }

    // Runs onSuccess only for an eligible account; otherwise reports and publishes the reason.
    private fun checkEligibility(onSuccess: () -> Unit) {
        // ELIGIBLE posts no eligibility result, so eligibilityState stays CHECKING_ELIGIBILITY and
        // the next visible change comes from whatever onSuccess updates.
        eligibilityState.postValue(EligibilityStatus2.CHECKING_ELIGIBILITY)
        sessionService.getLocationService().checkEligibility { result ->
            result.onSuccess { eligibilityStatus ->
                when (eligibilityStatus) {
                    EligibilityStatus.ELIGIBLE -> {
                       onSuccess.invoke()
                    }
                    // A non-admin account gets its own cause and DONE_NOT_PRINCIPAL.
                    EligibilityStatus.NOT_ADMIN -> {
                        sessionService.getPushService()
                            .onError(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.NOT_ELIGIBLE_NOT_MAIN_ACCOUNT)
                        eligibilityState.postValue(EligibilityStatus2.DONE_NOT_PRINCIPAL)
                    }
                    // Three different reasons collapse into the same cause and DONE_NO_OPTION.
                    EligibilityStatus.NOT_SUBSCRIBER,
                    EligibilityStatus.UNKNOWN,
                    EligibilityStatus.NOT_AT_HOME -> {
                        sessionService.getPushService()
                            .onError(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.NOT_ELIGIBLE_NO_OPTION)
                        eligibilityState.postValue(EligibilityStatus2.DONE_NO_OPTION)
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            // A failed request is published as DONE_ERROR but, unlike the ineligible answers, is
            // not reported to the push service.
            result.onError {
                eligibilityState.postValue(EligibilityStatus2.DONE_ERROR)
            }
        }
    }

    /**
     * Read-only view; getMutableHomeState exposes the same object for writing.
     */
    fun getHomeState(): LiveData<LoginStatus> = homeState

    fun setCguUrl(value: String) {
        this.cguUrl = value
    }

    fun logIn() {
        // Uses value, so logIn must be called on the main thread; no code here sets loggingIn back
        // to false.
        loggingIn.value = true
        // Calling logIn again registers this same afterLogIn object again.
        sessionService.getCache().addAuthenticationCallback(afterLogIn)
    }

    /**
     * A sign-in's result. A retry from the error screen hands it true again, so the home is
     * looked up again without a new sign-in.
     */
    val afterLogIn = object : AuthenticationCallback {
            override fun onResult(authenticated: Boolean) {
                if (authenticated) {
                    // Posted first, so observers see the home check start before the repository
                    // answers.
                    getMutableHomeState().postValue(LoginStatus.LOGGED_IN_CHECKING_HOME)
                    sessionService.getPushRepo()
                        .check(object : EligibilityResultCallback {
                            override fun onOutcome(result: EligibilityOutcome) {
                                // HOME_NOT_FOUND posts no home state here; the flow goes through
                                // eligibility and then the login terms check.
                                if (result == EligibilityOutcome.HOME_NOT_FOUND) {
                                    checkEligibilityThenCgu()
                                } else {
                                    when (result) {
                                        EligibilityOutcome.SUCCESS -> {
                                            getMutableHomeState().postValue(LoginStatus.LOGGED_IN_WITH_HOME)
                                            // The home state is posted before this check, so
                                            // onboardingCgu moves to CHECKING_CGU_STATUS only
                                            // afterwards.
                                            checkOnboardingCgu()
                                        }
                                        EligibilityOutcome.SUSPENDED -> {
                                            handleSuspendedHome()
                                        }
                                        EligibilityOutcome.NOT_ACTIVATED -> {
                                            getMutableHomeState().postValue(LoginStatus.LOGGED_IN_WITH_HOME_NOT_ACTIVATED)
                                        }
                                        EligibilityOutcome.NOT_AUTHENTICATED -> {
                                            getMutableHomeState().postValue(LoginStatus.LOGIN_ERROR)
                                        }
                                        EligibilityOutcome.TECHNICAL_ERROR -> {
                                            getMutableHomeState().postValue(LoginStatus.LOGGED_IN_TECHNICAL_ERROR)
                                        }
                                        else -> Logger2.log(
                                            "Unexpected InitHomeResult status " + result
                                        )
                                    }
                                }
                            }
                        })
                } else {
                    // A failed sign-in skips the repository, eligibility and terms checks
                    // entirely.
                    getMutableHomeState().postValue(LoginStatus.LOGIN_ERROR)
                }
            }
        }

    fun getLoggingIn(): LiveData<Boolean> = loggingIn

    fun getCguUrl(): String = cguUrl

    /**
     * Returns the mutable stream, so callers can also post eligibility states.
     */
    fun getEligibilityState(): MutableLiveData<EligibilityStatus2> = eligibilityState

    fun getOnboardingCgu(): MutableLiveData<CguStatus> = onboardingCgu

    fun getMutableHomeState(): MutableLiveData<LoginStatus> = homeState

    fun getLoginCgu(): MutableLiveData<CguStatus> = loginCgu

    /**
     * Returns the cache's wassupId, or an empty string when it is null.
     */
    fun getSessionId(): String {
        return sessionService.getCache().wassupId.orEmpty()
    }
}
