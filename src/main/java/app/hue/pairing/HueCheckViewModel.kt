/*
 * Runs one check through the located media service and publishes its progress as CheckState
 * LiveData. startCheck moves the state to in progress and then to OK or NOK from the callback,
 * while markReady resets it to ready. The Hue config is read once from the connection provider at
 * construction and may be null.
 */
package app.hue.pairing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.labs.smartfamily.config.HueConfig
import com.orange.labs.smartfamily.devices.huecoloredlightbulb.install.CheckState

class HueCheckViewModel : ViewModel() {

    private val locator = ServiceLocator.getValueOrThrow()
    private val config: HueConfig? = locator.getConnectionProvider().hueConfig

    private val liveState: MutableLiveData<CheckState> = MutableLiveData()

    /**
     * Sets in progress before the query so observers see it while waiting; each call starts a new
     * query, and the last result written wins.
     */
    fun startCheck() {
        liveState.value = CheckState.CHECK_IN_PROGRESS
        locator.getMediaService().queryDetails { result ->
            result.onSuccess {
                liveState.value = CheckState.CHECK_OK
            }
            result.onError {
                liveState.value = CheckState.CHECK_NOK
            }
        }
    }

    /**
     * Returns null when no Hue config was available at construction.
     */
    fun getBridgeName(): String? {
        return config?.helpUrl
    }

    fun getBridgeAddress(): String? {
        return config?.storeUrl
    }

    fun getState(): LiveData<CheckState> = liveState
    fun markReady() {
        liveState.value = CheckState.CHECK_READY
    }
}
