/*
 * Drives LightBulbViewModel against a device service from DetailsTestSupport that records each
 * command it is sent in commands and can be made to refuse them. bind takes a ColoredLightBulb and
 * fills LiveData for the tabs, the colour mode and the brightness. setPower sends a command, and
 * the test runs the work queued on the main looper before it reads the outcome.
 */
package app.lightbulb2

import android.os.Looper
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode
import com.orange.smartlife.client.device.CommandType
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.LightBulbCapability
import com.orange.smartlife.client.device.SwitchableState
import device.details.DetailsTestSupport
import lightcolor.LightColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class LightBulbViewModelTest {
    /**
     * The fake service appends every command sent into this list, so a test can check how many
     * went out and of which type.
     */
    private val commands = mutableListOf<DeviceCommand>()

    /**
     * Builds a bulb that is switched on, in white mode, at temperature 30. Only the capabilities
     * and the dimmer level vary, so a test can pass a null list or a level out of range.
     */
    private fun bulb(capabilities: List<LightBulbCapability>?, dimmerLevel: Int?) = ColoredLightBulb(
        DeviceKey("bulb-1", DeviceGroup.PHILIPS_HUE), true, "Lampe du salon", "Salon",
        switchState = SwitchableState.ON, dimmerLevel = dimmerLevel, temperature = 30,
        currentMode = ColoredLightBulbMode.WHITE, capabilities = capabilities)

    @Test
    fun aBulbWithoutCapabilitiesIsNotBound() {
        // With null capabilities, bind returns false and the bulb is not bound.
        assertFalse(LightBulbViewModel(DetailsTestSupport.deviceService(commands)).bind(bulb(null, 50), false))
    }

    @Test
    fun theFirstBindSetsTabsColourAndABrightnessWithinRange() {
        val viewModel = LightBulbViewModel(DetailsTestSupport.deviceService(commands))
        // A dimmer level of 150 is passed so the clamp shows: the brightness read back is 100.
        assertTrue(viewModel.bind(bulb(listOf(LightBulbCapability.DIMMER, LightBulbCapability.COLOR_TEMPERATURE), 150), false))
        // The Triple holds the tabs offered, the tab selected and a flag. Two capabilities give
        // two tabs here, and WHITE_TAB comes first and is selected.
        assertEquals(Triple(listOf(TabIndex.WHITE_TAB, TabIndex.AMBIANCE_TAB), TabIndex.WHITE_TAB, true), viewModel.colorTabs.value)
        // White mode at temperature 30 shows as LightColor.Temperature(30).
        assertEquals(LightColor.Temperature(30), viewModel.colorMode.value)
        assertEquals(100, viewModel.brightness.value)
    }

    @Test
    fun aRefusedCommandFlipsThePowerBack() {
        // With fails = true, the service refuses every command.
        val viewModel = LightBulbViewModel(DetailsTestSupport.deviceService(commands, fails = true))
        viewModel.bind(bulb(listOf(LightBulbCapability.DIMMER), 50), false)
        // Turning the bulb off goes out as an OFF command. Once it is refused, power returns to ON
        // and oneShotEvent is set.
        viewModel.setPower(false)
        // Work queued on the main looper runs only when the looper is idled. Without this call,
        // the checks would run before the refusal is handled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CommandType.OFF, commands.single().commandType)
        assertEquals(SwitchableState.ON, viewModel.power.value)
        assertTrue(viewModel.oneShotEvent.value != null)
    }
}
