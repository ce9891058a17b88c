/*
 * Checks the motion sensor's naming page of the install flow in mock mode. The home's devices are
 * fetched first, then the flow is opened on "motion-1" and a name is typed. A location is then
 * picked through SelectLocationActivity, whose result is delivered by hand. The name typed before
 * the pick must survive it.
 */
package com.orange.labs.smartfamily.devices.motionsensor.install

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ServiceLocator
import app.devicegroup.DeviceRepository
import app.install.ConfigureDeviceFragment
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.common.location.SelectLocationActivity
import org.junit.Assert.assertEquals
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
class MotionSensorInstallActivityTest {

    @Before
    fun setUp() {
        ServiceLocator.getValueOrThrow().clientConfig.mockLs.value = true
    }

    @Test
    fun theTypedNameStaysWhenALocationIsPicked() {
        // The device list is loaded before the flow opens, as on the dashboard, so the flow can
        // find "motion-1".
        DeviceRepository.fetchAll()
        idle()
        // The dashboard's card of a sensor to configure opens the flow on its name and location page
        val activity = Robolectric.buildActivity(MotionSensorInstallActivity::class.java,
            MotionSensorInstallActivity.createIntent(RuntimeEnvironment.getApplication(), "motion-1")).setup().get()
        idle()
        // single() fails unless exactly one ConfigureDeviceFragment is attached, which also checks
        // that the flow opened on that page.
        val configure = activity.supportFragmentManager.fragments.filterIsInstance<ConfigureDeviceFragment>().single()
        configure.binding.nameInput.setText("Détecteur du garage")

        configure.binding.contentLayout.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SelectLocationActivity::class.java.name, picker.component!!.className)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(SelectLocationActivity.LOCATION_EXTRA, "Garage"))
        idle()

        assertEquals("Détecteur du garage", configure.binding.nameInput.text.toString())
        // The picked location is shown in the view that the binding names errorText.
        assertEquals("Garage", configure.binding.errorText.text.toString())
    }

    /**
     * Advances the main looper's clock by 2 s, running every task due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
