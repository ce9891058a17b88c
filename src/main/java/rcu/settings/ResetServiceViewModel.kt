/*
 * Offers two reset actions: resetService clears a flag in the cache and posts no status, while
 * resetServiceWithCallbacks calls the hub service's syncUsage and posts RESETTING_SERVICE_SUCCESS
 * or RESETTING_SERVICE_ERROR to status.
 */
package rcu.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.home.settings.ServiceResetState

class ResetServiceViewModel : ViewModel() {

    private val service: ServiceLocator = ServiceLocator.getValueOrThrow()

    private var _status = MutableLiveData<ServiceResetState>()
    val status: LiveData<ServiceResetState>
        get() = _status

    fun resetService() {
        service.getCache().resetMockFlag()
    }

    fun resetServiceWithCallbacks() {
        // Status holds no value until syncUsage calls back, because no pending state is posted
        // first.
        service.getHubService().syncUsage { result ->
            result.onSuccess {
                _status.postValue(ServiceResetState.RESETTING_SERVICE_SUCCESS)
            }
            result.onError {
                _status.postValue(ServiceResetState.RESETTING_SERVICE_ERROR)
            }
        }
    }
}
