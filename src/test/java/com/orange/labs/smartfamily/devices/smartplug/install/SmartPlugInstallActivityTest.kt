/*
 * Walks the smart plug install flow in mock mode page by page, finding each page by its fragment
 * type. The main looper's clock is advanced by hand so that timed mock answers arrive. The first
 * test goes from the pairing instructions through the switch test, the usage choice and naming, to
 * the finished flow and its result intent for the details screen. The second test checks that the
 * current step held by InstallViewModel survives recreating the activity.
 */
package com.orange.labs.smartfamily.devices.smartplug.install

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import app.ServiceLocator
import app.device.usage.DeviceUsageFragment
import app.install.ConfigureDeviceFragment
import app.install.InstallViewModel
import app.install.PairingInstructionsFragment
import app.install.SwitchTestFragment
import app.install.UsageSelectionFragment
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Smartplug
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class SmartPlugInstallActivityTest {

    @Before
    fun setUp() {
        ServiceLocator.getValueOrThrow().clientConfig.mockLs.value = true
    }

    @Test
    fun dectPlugIsPairedTestedGivenAUsageAndANameThenItsDetailsAreReturned() {
        // A null device id starts the flow at pairing rather than on a known device.
        val activity = Robolectric.buildActivity(
            SmartPlugInstallActivity::class.java,
            SmartPlugInstallActivity.createIntent(RuntimeEnvironment.getApplication(), null)
        ).setup().get()
        idle(1)

        activity.page<PairingInstructionsFragment>().binding.closeView.performClick()
        // Pairing: the device list, then the mock's new plug 3 s after the pairing request
        idle(5)
        // The paired device is read from the switch test page's view model; it must already be the
        // mock's plug.
        val plug = activity.page<SwitchTestFragment>().deviceViewModel.device.value as Smartplug
        assertEquals("plug-1", plug.deviceKey.id)

        activity.page<SwitchTestFragment>().binding.button.performClick()
        idle(1)
        val usages = activity.page<UsageSelectionFragment>().childFragmentManager.fragments.filterIsInstance<DeviceUsageFragment>().single()
        // No view is passed: a click at position 0 picks the first usage in the grid.
        usages.binding.usageGrid.performItemClick(null, 0, 0)
        idle(1)

        val configure = activity.page<ConfigureDeviceFragment>()
        assertEquals(activity.getString(R.string.device_electrical_outlet_suggested_name), configure.binding.nameInput.text.toString())
        assertEquals(activity.getString(R.string.device_usage_location_livingroom), configure.binding.errorText.text.toString())
        // This is checked on the object read at the switch test step, so the chosen usage must be
        // visible on that same instance.
        assertEquals("ELECTRICAL_OUTLET", plug.usage)

        // Leaving the naming page with cancel still ends the flow with a result.
        configure.binding.cancelButton.performClick()
        idle(5)

        assertTrue(activity.isFinishing)
        assertEquals(1001, shadowOf(activity).resultCode)
        // The result intent names the details activity and the paired id, so the caller can open
        // the plug's details from it.
        val details = shadowOf(activity).resultIntent
        assertEquals(SmartplugDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("plug-1", details.getStringExtra("DEVICE_ID_EXTRA"))
    }

    @Test
    fun aRecreatedScreenStaysOnItsStep() {
        // With a device id, the flow opens directly on the switch test and skips pairing.
        val controller = Robolectric.buildActivity(
            SmartPlugInstallActivity::class.java,
            SmartPlugInstallActivity.createIntent(RuntimeEnvironment.getApplication(), "plug-1")
        ).setup()
        idle(1)
        controller.get().page<SwitchTestFragment>().binding.button.performClick()
        idle(1)
        val step = controller.get().step()
        assertEquals(InstallStep.STEP_3_SELECT_USAGE, step)

        // recreate destroys and rebuilds the activity; the step is then read again through the new
        // instance's InstallViewModel.
        controller.recreate()
        idle(1)
        assertEquals(step, controller.get().step())
    }

    private fun FragmentActivity.step() = ViewModelProvider(this)[InstallViewModel::class.java].getCurrentStep().value

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * single() throws unless exactly one fragment of type F is attached, so each call also asserts
     * which page the flow is on.
     */
    private inline fun <reified F : Fragment> FragmentActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()
}
