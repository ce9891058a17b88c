/*
 * Tests DoorSensorViewModel against the DetailsTestSupport device service, which records commands
 * into the given list and in the first test refuses them. Both notification values are read after
 * idling the main looper.
 */
package sensor

import android.os.Looper
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorSensor
import device.details.DetailsTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DoorSensorViewModelTest {
    private fun sensor(notification: Boolean?) = DoorSensor(DeviceKey("door-1", DeviceGroup.DECT_ULE), true).apply { notificationEnabled = notification }

    @Test
    fun aRefusedChangeReportsTheStateThatWasAskedFor() {
        val viewModel = DoorSensorViewModel(DetailsTestSupport.deviceService(mutableListOf<DeviceCommand>(), fails = true))
        viewModel.setSensor(sensor(true))
        viewModel.updateNotification(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.notification.value)
        // Though the service refuses the change, both values hold false, the asked-for state, not
        // the sensor's true.
        assertEquals(false, viewModel.expectedNotification.value)
    }

    @Test
    fun onlyTheFirstSensorSetsTheState() {
        val viewModel = DoorSensorViewModel(DetailsTestSupport.deviceService(mutableListOf<DeviceCommand>()))
        viewModel.setSensor(sensor(true))
        viewModel.setSensor(sensor(false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.notification.value)
        // The second sensor, with false, is ignored: notification stays true and no expected value
        // is set.
        assertNull(viewModel.expectedNotification.value)
    }
}
