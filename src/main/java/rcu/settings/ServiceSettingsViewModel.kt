/*
 * Groups settings actions backed by service calls and reports their outcomes as DorbeVioCheckState
 * values on one shared status. deactivateService, revokeCgu and checkEmptyDorbevioList post a
 * success or error state from their callbacks. Only checkEmptyDorbevioList posts a pending state
 * first, and resetConsent posts nothing. Because all the actions share status, the latest posted
 * state replaces earlier ones for observers.
 */
package rcu.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.labs.smartfamily.home.settings.DorbeVioCheckState

class ServiceSettingsViewModel : ViewModel() {

    private val service: ServiceLocator = ServiceLocator.getValueOrThrow()

    private var _status = MutableLiveData<DorbeVioCheckState>()
    val status: LiveData<DorbeVioCheckState>
        get() = _status

    fun deactivateService() {
        service.getSensorService().checkReachability { result ->
            result.onSuccess {
                _status.postValue(DorbeVioCheckState.DEACTIVATING_SERVICE_SUCCESS)
            }
            result.onError {
                _status.postValue(DorbeVioCheckState.DEACTIVATING_SERVICE_ERROR)
            }
        }
    }

    fun resetConsent() {
        service.getCache().resetMockFlag()
        TrustBadgeManager.resetDidomi()
    }

    fun revokeCgu() {
        service.getStorage().revokeTerms { result ->
            result.onSuccess {
                _status.postValue(DorbeVioCheckState.REVOKING_CGU_SUCCESS)
            }
            result.onError {
                _status.postValue(DorbeVioCheckState.REVOKING_CGU_ERROR)
            }
        }
    }

    fun checkEmptyDorbevioList() {
        // Posted before the request. postValue keeps only the newest pending value until the main
        // thread dispatches it, so observers may miss this state if the result arrives quickly.
        _status.postValue(DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST)
        val serviceProvider = service.getAlarmProvider()

        // Both leading parameters keep their defaults; only the callback is given.
        serviceProvider.listActivatedSmartuses { result ->
            result.onSuccess { userConfigs ->
                if (userConfigs.isEmpty()) {
                    // An empty list counts as success; any entry posts the _BUT_NOT_EMPTY variant
                    // instead.
                    _status.postValue(DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST_SUCCESS)
                } else {
                    _status.postValue(DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST_SUCCESS_BUT_NOT_EMPTY)
                }
            }
            result.onError {
                _status.postValue(DorbeVioCheckState.CHECKING_EMPTY_DORBEVIO_LIST_ERROR)
            }
        }
    }
}
