/*
 * Fetches text from the storage service and exposes it decoded in cgu, with status moving from
 * LOADING_CGU to READY or ERROR_WHILE_GETTING_CGU.
 */
package rcu.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.home.settings.CguState

class CguViewModel : ViewModel() {

    private val service: ServiceLocator = ServiceLocator.getValueOrThrow()

    private var _status = MutableLiveData<CguState>()
    val status: LiveData<CguState>
        get() = _status

    var cgu: String = ""

    fun loadCgu() {
        _status.postValue(CguState.LOADING_CGU)

        service.getStorage().fetchStatus { result ->
            result.onSuccess { cgu ->
                this.cgu = cgu.decodeHtmlContent()
                _status.postValue(CguState.READY)
            }
            result.onError {
                _status.postValue(CguState.ERROR_WHILE_GETTING_CGU)
            }
        }
    }
}
