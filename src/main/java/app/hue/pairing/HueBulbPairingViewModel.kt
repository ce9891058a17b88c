/*
 * Holds the pairing state for the pairing fragment and runs the pairing query: startPairing posts
 * PAIRING_IN_PROGRESS, then the media service status result posts PAIRING_OK or PAIRING_NOK.
 */
package app.hue.pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.PairingState

class HueBulbPairingViewModel : ViewModel() {

    private val repository = ServiceLocator.getValueOrThrow()

    /**
     * Read from the service locator on every access, so it follows the current config; it is null
     * when hueConfig is null.
     */
    val hubAddress: String?
        get() = ServiceLocator.getValueOrThrow().getConnectionProvider()
            .hueConfig?.helpUrl

    private var _pairingState = MutableLiveData<PairingState>()
    val pairingState: LiveData<PairingState> get() = _pairingState

    fun startPairing() {
        // postValue delivers later on the main thread; if the result is posted before then,
        // observers see only the last value, so IN_PROGRESS may never be shown.
        _pairingState.postValue(PairingState.PAIRING_IN_PROGRESS)
        repository.getMediaService().queryStatus { result ->
            result.onSuccess {
                _pairingState.postValue(PairingState.PAIRING_OK)
            }
            result.onError {
                _pairingState.postValue(PairingState.PAIRING_NOK)
            }
        }
    }

    fun resetPairing() {
        _pairingState.postValue(PairingState.PAIRING_READY)
    }
}
