/*
 * Narrows the repository's live device list to one device type and exposes it as LiveData that is
 * filtered again on every repository emission. refresh only asks the repository to reload, and the
 * new list reaches observers through the same mapping.
 */
package devicegroups

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.devicegroup.DeviceRepository
import app.device3.DeviceItem
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType

class DeviceFilterViewModel(val deviceType: DeviceType) : ViewModel() {

    /**
     * A device must match the type and pass isSelectable; for any type other than colored bulbs,
     * isSelectable adds no restriction.
     */
    val devices: LiveData<List<DeviceItem>> = DeviceRepository.devicesAsLiveData().map { deviceList ->
        deviceList.filter { device -> device.deviceType == deviceType && isSelectable(device) }
    }

    // Colored bulbs are only offered once their service is installed.
    private fun isSelectable(device: DeviceItem): Boolean {
        return when (deviceType) {
            DeviceType.COLORED_LIGHT_BULB -> device.serviceStatus == DeviceServiceStatus.INSTALLED
            else -> true
        }
    }

    fun refresh() {
        DeviceRepository.refresh()
    }
}
