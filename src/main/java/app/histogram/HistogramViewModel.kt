/*
 * Turns loaded energy consumptions into a histogram status. loadConsumption has
 * EnergyConsumptionRepository fill the consumptions LiveData, and status maps each emitted list
 * through toStatus.
 */
package app.histogram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.map
import androidx.lifecycle.ViewModel
import app.devicegroup.EnergyConsumptionRepository
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.EnergyConsumption

class HistogramViewModel : ViewModel() {

    private val consumptions = MutableLiveData<List<EnergyConsumption>>()

    val status: LiveData<HistogramStatus> = map(consumptions, ::toStatus)

    private fun toStatus(list: List<EnergyConsumption>): HistogramStatus {
        // An empty list gives Empty, while a list of three entries gives a Histogram holding those
        // three.
        return if (list.isEmpty()) {
            HistogramStatus.Empty
        } else {
            HistogramStatus.Histogram(list)
        }
    }

    fun loadConsumption(key: DeviceKey) {
        EnergyConsumptionRepository.loadEnergyConsumption(key, consumptions)
    }
}
