/*
 * Checks ThermostatViewModel's target-temperature steps, its bounds, and its switch to manual
 * mode, against a device service that records each command. Each view model is fed a Thermostat
 * through updateFromThermostat. Commands pass through a DelayedRunner, so after every change the
 * test idles the main looper for a second before it reads the target or counts commands.
 */
package app.thermostat

import android.os.Looper
import app.analytics.FakeReportingManager
import app.core.DelayedRunner
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.Thermostat
import device.details.DetailsTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class ThermostatViewModelTest {
    /**
     * Both view models built in one test share this list, so a count covers the commands of both.
     */
    private val commands = mutableListOf<DeviceCommand>()

    /**
     * Builds the view model and feeds it, then idles so the setup work has finished before the
     * test acts.
     */
    private fun viewModel(target: Double, measured: Double, mode: EnergyMode) =
        ThermostatViewModel(DetailsTestSupport.deviceService(commands), FakeReportingManager(), DelayedRunner(500)).apply {
            updateFromThermostat(Thermostat(DeviceKey("thermostat-1", DeviceGroup.DORDATIX), true, "Thermostat", mode, target, measured))
            idle()
        }

    /**
     * idleFor moves the looper clock forward one second and runs every task that falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theTargetStepsByHalfADegreeWithinSevenToThirty() {
        // From 29.8, one step up gives 30.0 rather than 30.3, because 30 is the upper bound;
        // canIncrease is then false.
        val viewModel = viewModel(29.8, 19.0, EnergyMode.MANUAL)
        viewModel.increaseTemperature()
        idle()
        assertEquals(30.0, viewModel.getTargetTemperature().value!!.degree!!, 0.0)
        assertFalse(viewModel.canIncrease())

        // From 7.2, one step down gives 7.0 rather than 6.7, because 7 is the lower bound;
        // canDecrease is then false.
        val low = viewModel(7.2, 19.0, EnergyMode.MANUAL)
        low.decreaseTemperature()
        idle()
        assertEquals(7.0, low.getTargetTemperature().value!!.degree!!, 0.0)
        assertFalse(low.canDecrease())
        // Each change sent one command, so there are two in all.
        assertEquals(2, commands.size)
    }

    @Test
    fun manualModeStartsFromTheMeasuredTemperatureRounded() {
        // Moving from SCHEDULE to MANUAL takes the measured 19.3, rounded to a half degree, which
        // gives a target of 19.5 in place of the previous 20.0. The switch sends one command.
        val viewModel = viewModel(20.0, 19.3, EnergyMode.SCHEDULE)
        viewModel.setEnergyMode(EnergyMode.MANUAL)
        idle()
        assertEquals(19.5, viewModel.getTargetTemperature().value!!.degree!!, 0.0)
        assertEquals(EnergyMode.MANUAL, viewModel.getEnergyMode().value)
        assertEquals(1, commands.size)

        // Choosing the mode already set sends nothing.
        viewModel.setEnergyMode(EnergyMode.MANUAL)
        idle()
        assertEquals(1, commands.size)
    }
}
