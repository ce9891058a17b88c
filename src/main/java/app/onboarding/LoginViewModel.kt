/*
 * Drives the login screen's reactivation flow through one LiveData of ReactivationState.
 * checkCguStatus asks storage for the mandatory terms status and publishes accepted, must-accept,
 * unavailable or error states, keeping the decoded terms content when acceptance is required.
 * reactivateService publishes REACTIVATING at once and later the sensor availability result.
 * Callback results use postValue, so those callbacks may run on any thread.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.client.ApiError
import app.ServiceLocator
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.onboarding.ui.login.ReactivationState
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.cgu.CGUStatus

class LoginViewModel : ViewModel() {
    private val sessionService = ServiceLocator.getValueOrThrow()
    private val loginState: MutableLiveData<ReactivationState> = MutableLiveData()

    /**
     * Empty until a MUST_BE_ACCEPTED status arrives; no code here clears it afterwards.
     */
    private var cguUrl: String = ""

    fun signOut() {
        // Only the cache's mock flag is reset; loginState and cguUrl keep their values.
        sessionService.getCache().resetMockFlag()
    }

    fun getCguUrl(): String = cguUrl

    fun checkCguStatus() {
        sessionService.getStorage().fetchMandatoryStatus { result ->
            result.onSuccess { value ->
                when (value.status) {
                    CGUStatus.ACCEPTED -> {
                        loginState.postValue(ReactivationState.CGU_ACCEPTED)
                    }
                    CGUStatus.MUST_BE_ACCEPTED -> {
                        loginState.postValue(ReactivationState.CGU_MUST_BE_ACCEPTED)
                        // Kept for getCguUrl, which the screen can read once it sees
                        // CGU_MUST_BE_ACCEPTED.
                        setCguUrl(value.decodeHtmlContent())
                    }
                    else -> {
                        // no-op
                    }
                }
            }
            // Only SERVICE_UNAVAILABLE maps to the not-available state; every other ApiError is
            // reported and published as a technical error.
            result.onError { error: ApiError ->
                if (error.serviceError == ServiceError.SERVICE_UNAVAILABLE) {
                    sessionService.getPushService()
                        .onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_UNAVAILABLE)
                    loginState.postValue(ReactivationState.CGU_STATUS_NOT_AVAILABLE)
                } else {
                    sessionService.getPushService()
                        .onError(ErrorCategory.ONBOARDING_CGU, ErrorCause.CGU_TECHNICAL_ERROR)
                    loginState.postValue(ReactivationState.ERROR_WHILE_RETRIEVING_CGU_STATUS)
                }
            }
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can write to it as well as observe it.
     */
    fun getLoginState() = loginState

    fun reactivateService() {
        // Set with value rather than postValue, so this must be called on the main thread; the
        // later results are posted.
        loginState.value = ReactivationState.REACTIVATING
        // The service is looked up from ServiceLocator again here instead of through
        // sessionService.
        ServiceLocator.getValueOrThrow().getSensorService()
            .checkAvailability { result ->
                result.onSuccess {
                    loginState.postValue(ReactivationState.REACTIVATING_SERVICE_SUCCESS)
                }
                result.onError {
                    loginState.postValue(ReactivationState.REACTIVATING_SERVICE_ERROR)
                }
            }
    }

    fun setCguUrl(value: String) {
        cguUrl = value
    }
}
