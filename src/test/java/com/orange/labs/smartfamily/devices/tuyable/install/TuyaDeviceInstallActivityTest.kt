/*
 * Runs the whole Wi-Fi device install flow in mock mode for a plug and a bulb, then opens the
 * details screen from the intent the flow returns. install taps through every page in order,
 * finding each page by fragment type. Between taps it advances the main looper's clock long enough
 * for the mocked steps to finish before the next page is looked for; a page that has not appeared
 * makes page() fail. The tests then check that the details screen stays open and that its power
 * switch is usable.
 */
package com.orange.labs.smartfamily.devices.tuyable.install

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ServiceLocator
import app.device.usage.DeviceUsageFragment
import app.devicegroup.DeviceRepository
import app.devicesetup.BeforePairingFragment
import app.devicesetup.BluetoothSetupFragment
import app.devicesetup.IntroFragment
import app.devicesetup.WifiFragment
import app.install.ConfigureDeviceFragment
import app.install.SwitchTestFragment
import app.install.UsageSelectionFragment
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.coloredlightbulb.details.ColoredLightBulbDetailsActivity
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class TuyaDeviceInstallActivityTest {

    @Before
    fun setUp() {
        ServiceLocator.getValueOrThrow().clientConfig.mockLs.value = true
    }

    /** Installs a Wi-Fi device of [type] as the user does, named [name]; the intent of its details screen. */
    private fun install(type: InstallType, name: String): Intent {
        // The dashboard has loaded the home's devices before the chooser opens
        DeviceRepository.fetchAll()
        // Two seconds let the fetched list arrive before the flow looks for devices.
        idle(2)
        // A null id together with the install type starts a new install of that kind.
        val activity = Robolectric.buildActivity(
            TuyaDeviceInstallActivity::class.java,
            TuyaDeviceInstallActivity.newIntent(RuntimeEnvironment.getApplication(), null, type)
        ).setup().get()
        idle(1)

        activity.page<IntroFragment>().binding.button.performClick()
        idle(1)
        // Cancelling the Bluetooth page still moves the flow on to the Wi-Fi page.
        activity.page<BluetoothSetupFragment>().binding.cancelButton.performClick()
        // Wi-Fi: the Livebox's network and key arrive after 5 s
        idle(6)
        activity.page<WifiFragment>().binding.connectButton.performClick()
        idle(1)
        // Cancelling before pairing still lets pairing run; the 12 s below cover all of its steps.
        activity.page<BeforePairingFragment>().binding.cancelButton.performClick()
        // Pairing: scan, token, configuration, then the connector's new device event
        idle(12)
        activity.page<SwitchTestFragment>().binding.button.performClick()
        idle(1)
        // A click at position 0 with no view picks the first usage.
        activity.page<UsageSelectionFragment>().childFragmentManager.fragments.filterIsInstance<DeviceUsageFragment>().single()
            .binding.usageGrid.performItemClick(null, 0, 0)
        idle(1)
        val configure = activity.page<ConfigureDeviceFragment>()
        // The typed name is left on the page, and the flow is then left with cancel, which still
        // returns the details intent.
        configure.binding.nameInput.setText(name)
        configure.binding.cancelButton.performClick()
        idle(5)

        assertEquals(1001, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun wifiPlugPairedOverBluetoothOpensItsDetailsWhichStayOpen() {
        val intent = install(InstallType.SMART_PLUG, "Prise du bureau")
        // The details screen receives the mock's id for the new plug.
        assertEquals("mock_smartplug_tuya_one_step", intent.getStringExtra("DEVICE_ID_EXTRA"))
        // The details screen is built from the returned intent alone, so that intent must carry
        // everything it needs.
        val details = Robolectric.buildActivity(SmartplugDetailsActivity::class.java, intent).setup().get()
        idle(2)
        assertFalse(details.isFinishing)
        // connected: its switch works
        assertTrue(details.binding.switchButton.isEnabled)
    }

    @Test
    fun wifiBulbOpensItsDetailsWithItsSwitch() {
        val intent = install(InstallType.LIGHT_BULB, "Chevet Wi-Fi")
        val details = Robolectric.buildActivity(ColoredLightBulbDetailsActivity::class.java, intent).setup().get()
        idle(2)
        // The switch is searched for in the whole window, and exactly one must exist.
        val switch = (details.window.decorView as ViewGroup).descendants.filterIsInstance<PowerSwitchView>().single()
        // isShown is true only when the view and all its ancestors are visible in an attached
        // window.
        assertTrue(switch.isShown && switch.isEnabled)
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private inline fun <reified F : Fragment> FragmentActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()
}
