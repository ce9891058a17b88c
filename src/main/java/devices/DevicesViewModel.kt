package devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.core.QueryData
import app.device3.DeviceList
import app.devicegroup.InstallationRepository
import com.orange.smartlife.client.device.DeviceGroup

class DevicesViewModel : ViewModel() {

    /**
     * Keeps only OVERKIZ-group devices. When data is null, an empty list replaces it, so observers
     * never get null data.
     */
    private val devices: LiveData<QueryData<DeviceList>> =
        Transformations.map(InstallationRepository.devices) { queryData ->
            if (queryData.data != null) {
                val lorvivikDevicesList = queryData.data
                    .filter { device -> device.deviceKey.group == DeviceGroup.OVERKIZ }
                // The message is dropped whenever data is present.
                QueryData(queryData.status, DeviceList(lorvivikDevicesList), null)
            } else {
                QueryData(queryData.status, DeviceList(), queryData.message)
            }
        }

    fun getDevices(): LiveData<QueryData<DeviceList>> {
        return devices
    }

    fun refresh() {
        InstallationRepository.refresh()
    }
}
