/*
 * Runs the onboarding checks and exposes their progress as LiveData. checkCgu and checkEligibility
 * each post a checking state, ask a repository service, and turn the returned status enum into a
 * UI state; most negative outcomes also report a category and cause to the push service's onError.
 * postValue lets those callbacks arrive on any thread, while refreshResource assigns value
 * directly, which LiveData allows only on the main thread.
 */
package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.core.Resource
import com.orange.labs.smartfamily.cgu.CguStatus
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.onboarding.ui.EligibilityState
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.cgu.CGUStatus
import com.orange.smartlife.client.eligibility.EligibilityStatus
import eligibility.EligibilityOutcome
import eligibility.EligibilityResultCallback

class OnboardingViewModel : ViewModel() {

    /**
     * Looked up once at construction, so every method shares this repository.
     */
    private val repository = ServiceLocator.getValueOrThrow()

    private val _eligibilityState = MutableLiveData<EligibilityState>()
    val eligibilityState : LiveData<EligibilityState>
        get() = _eligibilityState

    private val _cguState = MutableLiveData<CguStatus>()
    val cguState: LiveData<CguStatus>
        get() = _cguState

    /**
     * Filled only when the terms must be accepted and never cleared, so it may still hold text
     * from an earlier fetch.
     */
    var cguLink = ""


    val homeName: String
        get() = repository.getWifiService().versionName

    val userName: String
        get() = repository.getCache().wassupId ?: ""


    fun checkCgu() {
        _cguState.postValue(CguStatus.CHECKING_CGU_STATUS)
        repository.getStorage().fetchStatus { fetchCguResult ->
            fetchCguResult.onSuccess {
                // Statuses other than these two post nothing, leaving cguState at
                // CHECKING_CGU_STATUS.
                when(it.status) {
                    CGUStatus.ACCEPTED -> _cguState.postValue(CguStatus.CGU_ACCEPTED)
                    CGUStatus.MUST_BE_ACCEPTED -> {
                        _cguState.postValue(CguStatus.CGU_MUST_BE_ACCEPTED)
                        cguLink = it.decodeHtmlContent()
                    }
                    else -> {}
                }

            }
            fetchCguResult.onError {
                // Only SERVICE_UNAVAILABLE counts as unavailable; any other error is reported and
                // shown as a technical error.
                if (it.serviceError == ServiceError.SERVICE_UNAVAILABLE) {
                    repository.getPushService().onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_UNAVAILABLE)
                    _cguState.postValue(CguStatus.CGU_STATUS_NOT_AVAILABLE)
                } else {
                    repository.getPushService().onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_TECHNICAL_ERROR)
                    _cguState.postValue(CguStatus.ERROR_WHILE_RETRIEVING_CGU_STATUS)
                }
            }
        }
    }

    fun checkEligibility() {
        _eligibilityState.postValue(EligibilityState.CHECKING_ELIGIBILITY)
        repository.getLocationService().checkEligibility {
            it.onSuccess {
                // Statuses not listed below post nothing, so eligibilityState stays at
                // CHECKING_ELIGIBILITY.
                when (it) {
                    EligibilityStatus.ELIGIBLE -> _eligibilityState.postValue(EligibilityState.ELIGIBLE)
                    EligibilityStatus.NOT_ADMIN -> {
                        repository.getPushService().onError(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.NOT_ELIGIBLE_NOT_MAIN_ACCOUNT)
                        _eligibilityState.postValue(EligibilityState.DONE_NOT_PRINCIPAL)
                    }
                    // NOT_AT_HOME is grouped with NOT_SUBSCRIBER and UNKNOWN: all three report
                    // NOT_ELIGIBLE_NO_OPTION and end in DONE_NO_OPTION.
                    EligibilityStatus.NOT_SUBSCRIBER, EligibilityStatus.UNKNOWN, EligibilityStatus.NOT_AT_HOME -> {
                        repository.getPushService().onError(ErrorCategory.ONBOARDING_CREATE_HOME, ErrorCause.NOT_ELIGIBLE_NO_OPTION)
                        _eligibilityState.postValue(EligibilityState.DONE_NO_OPTION)
                    }
                    else -> {}
                }
            }
            // Unlike CGU failures, errors here are not reported to the push service.
            it.onError {
                _eligibilityState.postValue(EligibilityState.DONE_ERROR)
            }
        }
    }

    private val _resource = MutableLiveData<Resource<EligibilityOutcome>>()
    val resource: LiveData<Resource<EligibilityOutcome>>
        get() = _resource

    fun refreshResource() {
        // There is no failure path, so resource stays loading until onOutcome runs.
        _resource.value = Resource.loading()
        repository.getPushRepo().check(object: EligibilityResultCallback {
            override fun onOutcome(result: EligibilityOutcome) {
                _resource.value = Resource.success(result)
            }
        })
    }
}
