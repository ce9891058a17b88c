/*
 * Reads and changes an RCU enabled flag through RcuService and publishes the result to a settings
 * screen as two LiveData values. The enabled value carries the flag and the status value carries
 * the outcome of the last request. Results come back in callbacks and are published with
 * postValue, so the callbacks may run off the main thread. On an error only the status changes,
 * and enabled keeps its last value.
 */
package rcu.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.rcu.RcuService
import com.orange.labs.smartfamily.home.settings.RcuRequestState

class RcuSettingsViewModel : ViewModel() {
    /**
     * Resolved once, when the view model is created.
     */
    private val repository: RcuService = ServiceLocator.getValueOrThrow().getSensorService()

    private var enabled: MutableLiveData<Boolean> = MutableLiveData()
    private var status: MutableLiveData<RcuRequestState> = MutableLiveData()

    fun fetchRcuState() {
        repository.fetchOperation { result ->
            result.onSuccess {
                status.postValue(RcuRequestState.RCU_GET_SUCCESS)
                // After a read, enabled mirrors the flag returned by the service.
                enabled.postValue(it.enabled)
            }
            result.onError {
                status.postValue(RcuRequestState.RCU_GET_ERROR)
            }
        }
    }

    fun enableRcu() {
        repository.requestStatus(true) {
            it.onSuccess {
                status.postValue(RcuRequestState.RCU_UPDATE_SUCCESS)
                // After a successful update, the requested value is published directly rather than
                // read back from the service.
                enabled.postValue(true)
            }
            it.onError {
                status.postValue(RcuRequestState.RCU_UPDATE_ERROR)
            }
        }
    }

    fun disableRcu() {
        repository.requestStatus(false) {
            it.onSuccess {
                status.postValue(RcuRequestState.RCU_UPDATE_SUCCESS)
                enabled.postValue(false)
            }
            it.onError {
                status.postValue(RcuRequestState.RCU_UPDATE_ERROR)
            }
        }
    }

    /**
     * Exposed as read-only LiveData, so only this view model can post to it.
     */
    fun getEnabled(): LiveData<Boolean> {
        return enabled
    }

    fun getStatus(): LiveData<RcuRequestState> {
        return status
    }

}
