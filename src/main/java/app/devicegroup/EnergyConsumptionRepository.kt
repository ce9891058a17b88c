/*
 * Loads energy consumption into a LiveData the caller supplies. The last cached list is shown at
 * once, then the storage result follows. The cache is keyed by device id, and only successful
 * loads enter it.
 */
package app.devicegroup

import androidx.lifecycle.MutableLiveData
import app.ServiceLocator
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.EnergyConsumption

object EnergyConsumptionRepository {
    private val consumptionCache = mutableMapOf<String, List<EnergyConsumption>>()

    fun loadEnergyConsumption(key: DeviceKey,
                              consumptions: MutableLiveData<List<EnergyConsumption>>) {
        // Publish the cached values first, then refresh from storage
        if (consumptionCache[key.id] != null) {
            consumptions.value = consumptionCache[key.id]
        }

        ServiceLocator.getValueOrThrow().getStorageRepo().getEnergyConsumption(key) { result ->
            result.onSuccess {
                consumptionCache[key.id] = it
                consumptions.value = it
            }

            result.onError {
                // After cached values have already been shown, a failure still replaces them with
                // an empty list. The cache itself is kept for the next call.
                consumptions.value = emptyList()
            }
        }
    }
}
