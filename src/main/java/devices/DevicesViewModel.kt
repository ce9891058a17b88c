/*
 * Turns the shared repository's device stream into a LiveData for the UI that keeps only devices
 * in the DeviceGroup.OVERKIZ group and passes the load status through. refresh asks the same
 * repository to reload, so observers of getDevices receive the new result.
 */
package devices

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.core.Resource
import app.device3.DeviceList
import app.devicegroup.DeviceRepository
import com.orange.smartlife.client.device.DeviceGroup

class DevicesViewModel : ViewModel() {

    /**
     * The mapping runs again for each repository emission. When data is present, the message is
     * dropped and replaced with null. When data is absent, an empty DeviceList carries the status
     * and the message.
     */
    private val devices: LiveData<Resource<DeviceList>> =
        Transformations.map(DeviceRepository.devices) { queryData ->
            if (queryData.data != null) {
                val lorvivikDevicesList = queryData.data
                    .filter { device -> device.deviceKey.group == DeviceGroup.OVERKIZ }
                Resource(queryData.status, DeviceList(lorvivikDevicesList), null)
            } else {
                Resource(queryData.status, DeviceList(), queryData.message)
            }
        }

    fun getDevices(): LiveData<Resource<DeviceList>> {
        return devices
    }

    fun refresh() {
        DeviceRepository.refresh()
    }
}
