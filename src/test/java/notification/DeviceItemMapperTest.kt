/*
 * Tests DeviceItemMapper.toDeviceItem on device-created payloads, all with the same TUYA key and a
 * null third argument.
 */
package notification

import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.notification.InnerPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceItemMapperTest {
    private val key = DeviceKey("p1", DeviceGroup.TUYA)

    @Test
    fun newDeviceBecomesAnUninstalledDeviceOfItsType() {
        // A SMARTPLUG payload gives exactly a Smartplug with the payload's key and the
        // NOT_INSTALLED_YET status.
        val device = DeviceItemMapper.toDeviceItem(InnerPayload.DeviceCreated(key, DeviceType.SMARTPLUG, null))
        assertEquals(Smartplug::class.java, device!!.javaClass)
        assertEquals(key, device.deviceKey)
        assertEquals(DeviceServiceStatus.NOT_INSTALLED_YET, device.serviceStatus)
    }

    @Test
    fun typeThatNeedsMoreThanAKeyGivesNull() {
        // A THERMOSTAT payload gives null rather than a device.
        assertNull(DeviceItemMapper.toDeviceItem(InnerPayload.DeviceCreated(key, DeviceType.THERMOSTAT, null)))
    }
}
