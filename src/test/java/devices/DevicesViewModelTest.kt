/*
 * Checks that DevicesViewModel.getDevices narrows the repository's device list to OVERKIZ devices
 * while keeping the SUCCESS status.
 */
package devices

import app.core.Resource
import app.device3.DeviceItem
import app.device3.DeviceList
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.Smartplug
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DevicesViewModelTest {

    @Test
    fun lorvivikListKeepsOnlyOverkizDevices() {
        // Reset first, so only the two devices set below are in the repository.
        DeviceRepository.initialize()
        val shutter = Shutter(DeviceKey("shutter-1", DeviceGroup.OVERKIZ), name = "Volet")
        val plug = Smartplug(DeviceKey("plug-1", DeviceGroup.DECT_ULE))
        // The plug comes first and is not OVERKIZ, so the result shows filtering rather than
        // position.
        DeviceRepository.devices.value = Resource.success(DeviceList(listOf<DeviceItem>(plug, shutter)))

        val devices = DevicesViewModel().getDevices()
        // An empty observer keeps the result active, so its value is filled in before it is read.
        devices.observeForever { }

        assertEquals(listOf<DeviceItem>(shutter), devices.value!!.data)
        assertEquals(Resource.Status.SUCCESS, devices.value!!.status)
    }
}
