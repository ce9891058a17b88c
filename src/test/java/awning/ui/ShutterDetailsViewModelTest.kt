/*
 * Checks that ShutterDetailsViewModel shows a shutter's level inverted on its slider, and inverts
 * it back when it sends a level. setShutter stores the shutter, and currentLevel reads the
 * inverted value. sendLevelCommand goes through the DelayedRunner, so the test idles the main
 * looper before it reads the single recorded command.
 */
package awning.ui

import android.os.Looper
import app.analytics.FakeReportingManager
import app.core.DelayedRunner
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.smartlife.client.device.CommandType
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.RadioProtocol
import com.orange.smartlife.client.device.SetLevelCommandPayload
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.ShutterType
import device.details.DetailsTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class ShutterDetailsViewModelTest {

    @Test
    fun theSliderIsTheInverseOfTheShutterLevel() {
        val commands = mutableListOf<DeviceCommand>()
        val viewModel = ShutterDetailsViewModel(DetailsTestSupport.deviceService(commands), FakeReportingManager(), DelayedRunner(500))
        val key = DeviceKey("shutter-1", DeviceGroup.OVERKIZ)
        // A shutter at level 70 shows 30 on the slider.
        viewModel.setShutter(Shutter(key, true, "Volet du salon", RadioProtocol.IO, ShutterType.ROLLER_SHUTTER, 70))
        assertEquals(30, viewModel.currentLevel)

        // Sending slider value 30 gives a SET_LEVEL command with level 70.
        viewModel.sendLevelCommand(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val command = commands.single()
        assertEquals(CommandType.SET_LEVEL, command.commandType)
        assertEquals(70, (command.payload as SetLevelCommandPayload).level)

        // A shutter built without a type and level makes currentLevel null rather than keeping the
        // earlier 30.
        viewModel.setShutter(Shutter(key, true, "Volet du salon", RadioProtocol.IO))
        assertNull(viewModel.currentLevel)
    }
}
