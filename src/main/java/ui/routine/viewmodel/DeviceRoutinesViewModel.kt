/*
 * Serves one device's routine configs from the repository: the id of its only config, and the
 * fetch error messages. The repository source and both outputs are built lazily on first read.
 * configId holds an id only when the device has exactly one config. setConfigId can overwrite it
 * until the next list update.
 */
package ui.routine.viewmodel

import androidx.lifecycle.MediatorLiveData
import app.catalog.DorbevioRepository
import app.devices.CatalogViewModel
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import livedata.errorMessages
import livedata.successValues

class DeviceRoutinesViewModel(val deviceId: String) : CatalogViewModel() {

    private val routinesLazy = lazy { DorbevioRepository.getDeviceConfigs(deviceId) }
    private val routines get() = routinesLazy.value

    /**
     * Built on the first read of configId, which then subscribes to the device's configs.
     */
    private val configIdLazy = lazy { ConfigNameLiveData(this) }
    val configId: MediatorLiveData<String?> get() = configIdLazy.value

    private val configFetchErrorsLazy = lazy {
        routines.errorMessages()
    }
    val configFetchErrors get() = configFetchErrorsLazy.value

    fun setConfigId(id: String?) {
        configId.value = id
    }

    private class ConfigNameLiveData(m: DeviceRoutinesViewModel) : MediatorLiveData<String?>() {

        init {
            addSource(m.routines.successValues()) { onRoutinesChanged(it) }
        }

        // Only a single config for the device gives a value
        private fun onRoutinesChanged(list: List<DorbevioUserConfig>) {
            // For example, zero or two configs both give null.
            value = if (list.size == 1) list.first().id else null
        }
    }
}
