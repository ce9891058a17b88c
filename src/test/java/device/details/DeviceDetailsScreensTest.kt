/*
 * Opens each device details activity under Robolectric with a mock device id and checks what it
 * shows and what its controls do. Before each test, DetailsTestSupport.mockMode switches to
 * repeatable mock answers and starts recording logs and DEVICE_CHANGE updates; stop ends the
 * recording after each test. A typical test opens the screen, which settles the looper, checks the
 * shown texts, clicks a control and settles again. It then checks the view state, plus either a
 * recorded device update or a logged sendCommand line. Device names and starting states come from
 * the mock data, so the expected strings follow it.
 */
package device.details

import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ServiceLocator
import app.device3.DeviceUpdate
import app.devtool.AppEvent
import app.devtool.EventBus
import app.lightbulb2.LightBulbViewModel
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.coloredlightbulb.details.ColoredLightBulbDetailsActivity
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView
import com.orange.labs.smartfamily.devices.dlink.details.CameraDetailsActivity
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorDetailsActivity
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorEventListActivity
import com.orange.labs.smartfamily.devices.dordatix.details.ThermostatDetailsActivity
import com.orange.labs.smartfamily.devices.lorvivik.details.AwningDetailsActivity
import com.orange.labs.smartfamily.devices.lorvivik.details.ShutterDetailsActivity
import com.orange.labs.smartfamily.devices.motionsensor.details.MotionSensorDetailsActivity
import com.orange.labs.smartfamily.devices.peltetix.details.PelteTixDetailsActivity
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import com.orange.labs.smartfamily.devices.waterleaksensor.details.WaterLeakSensorDetailsActivity
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.DorbevioTunnelConfigurationActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.device.WaterLeakState
import device.details.DetailsTestSupport.commandsSentTo
import device.details.DetailsTestSupport.deviceChanges
import device.details.DetailsTestSupport.first
import device.details.DetailsTestSupport.logs
import device.details.DetailsTestSupport.open
import device.details.DetailsTestSupport.settle
import device.details.DetailsTestSupport.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** Each details screen opened with a mock device id, as the dashboard cards open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DeviceDetailsScreensTest {
    /**
     * Read on each use rather than stored, because Robolectric sets up a fresh application for
     * each test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun mockMode() = DetailsTestSupport.mockMode()

    @After
    fun stop() = DetailsTestSupport.stop()

    @Test
    fun bulbShowsItsNameAndItsPowerSwitchTurnsItOff() {
        val activity = open(ColoredLightBulbDetailsActivity::class.java, ColoredLightBulbDetailsActivity.createIntent(context, "bulb-1"))
        assertTrue(shownTexts(activity).contains("Lampe du salon"))

        // The click sends an off command; the mock answers later with a SwitchOff update, which
        // settle lets through.
        first(activity, PowerSwitchView::class.java).performClick()
        settle(activity)

        // The view model comes from the activity's own store, so this is the instance the screen
        // uses, not a new one.
        assertEquals(SwitchableState.OFF, ViewModelProvider(activity)[LightBulbViewModel::class.java].power.value)
        assertTrue(deviceChanges.contains(DeviceUpdate.SwitchOff(DeviceKey("bulb-1", DeviceGroup.PHILIPS_HUE))))
    }

    @Test
    fun smartplugShowsItsNameAndItsSwitchTurnsItOff() {
        val activity = open(SmartplugDetailsActivity::class.java, SmartplugDetailsActivity.createIntent(context, "plug-1"))
        assertTrue(shownTexts(activity).contains("Prise TV"))
        // The first label of the three-label block must read the power string.
        assertEquals(activity.getString(R.string.power), activity.binding.threeLabel.firstLabel.text.toString())
        val switch = first(activity, PowerSwitchView::class.java)
        // The mock plug starts switched on, which shows as the switch being selected.
        assertTrue(switch.isSelected)

        switch.performClick()
        settle(activity)

        assertFalse(switch.isSelected)
        assertTrue(deviceChanges.contains(DeviceUpdate.SwitchOff(DeviceKey("plug-1", DeviceGroup.DECT_ULE))))
    }

    @Test
    fun doorSensorShowsItsStateAndItsSwitchTurnsNotificationsOff() {
        val activity = open(DoorSensorDetailsActivity::class.java, DoorSensorDetailsActivity.createIntent(context, "door-1"))
        assertTrue(shownTexts(activity).containsAll(listOf("Porte d'entrée", activity.getString(R.string.door_sensor_status_close))))
        val switch = first(activity, SwitchCompat::class.java)
        // The mock door sensor starts with notifications enabled.
        assertTrue(switch.isChecked)

        switch.performClick()
        settle(activity)

        assertFalse(switch.isChecked)
        // A notification toggle produces no device update, so the test looks in the log for the id
        // and the disabled flag instead.
        assertTrue(logs.any { it.contains("door-1), enabled(false)") })
    }

    @Test
    fun doorSensorEventListIsTitledForTheDoorSensor() {
        val activity = open(DoorSensorEventListActivity::class.java, DoorSensorEventListActivity.createIntent(context, "door-1"))
        // The title is set on the support action bar, not shown as a plain text view.
        assertEquals(activity.getString(R.string.device_details_events_door_sensor_title), activity.supportActionBar!!.title)
    }

    @Test
    fun motionSensorShowsItsNameAndItsSwitchTurnsNotificationsOff() {
        val activity = open(MotionSensorDetailsActivity::class.java, MotionSensorDetailsActivity.createIntent(context, "motion-1"))
        assertTrue(shownTexts(activity).contains("Détecteur du couloir"))

        first(activity, SwitchCompat::class.java).performClick()
        settle(activity)

        // As for the door sensor, the toggle is checked through the logged call.
        assertTrue(logs.any { it.contains("motion-1), enabled(false)") })
    }

    @Test
    fun waterLeakSensorShowsTheLeakBannerWhenALeakIsReported() {
        val activity = open(WaterLeakSensorDetailsActivity::class.java, WaterLeakSensorDetailsActivity.createIntent(context, "leak-1"))
        val leakMessage = activity.getString(R.string.water_leak_sensor_leak_detected_message)
        assertTrue(shownTexts(activity).contains("Détecteur d'eau"))
        // Before any event, the banner text is not among the shown texts.
        assertFalse(shownTexts(activity).contains(leakMessage))

        // The update is put straight onto the bus under DEVICE_CHANGE with the sensor's key, with
        // no service call involved.
        EventBus.dispatch(AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.WaterLeakChange(DeviceKey("leak-1", DeviceGroup.DECT_ULE), WaterLeakState.LEAK, Date())))
        settle(activity)

        assertTrue(shownTexts(activity).contains(leakMessage))
    }

    @Test
    fun thermostatShowsItsModeAndSendsTheModeChosen() {
        val activity = open(ThermostatDetailsActivity::class.java, ThermostatDetailsActivity.createIntent(context, "thermostat-1"))
        val mode = activity.findViewById<android.widget.TextView>(R.id.currentModeLabel)
        // The mock thermostat starts in schedule mode.
        assertEquals(activity.getString(R.string.thermostat_schedule_mode), mode.text.toString())

        activity.findViewById<android.view.View>(R.id.frost_mode_button).performClick()
        settle(activity)

        assertEquals(activity.getString(R.string.thermostat_frost_mode), mode.text.toString())
        // Choosing frost mode must send exactly one command for this id.
        assertEquals(1, commandsSentTo("thermostat-1").size)
    }

    @Test
    fun shutterShowsItsNameAndSendsTheMyPositionCommand() {
        val activity = open(ShutterDetailsActivity::class.java, ShutterDetailsActivity.createIntent(context, "shutter-1"))
        assertTrue(shownTexts(activity).contains("Volet du salon"))

        activity.binding.myPositionButton.performClick()
        settle(activity)

        // One click on the position button must log exactly one command for the shutter.
        assertEquals(1, commandsSentTo("shutter-1").size)
    }

    @Test
    fun awningShowsItsNameAndSendsTheMyPositionCommand() {
        val activity = open(AwningDetailsActivity::class.java, AwningDetailsActivity.createIntent(context, "awning-1"))
        assertTrue(shownTexts(activity).contains("Store de la terrasse"))

        activity.binding.myPositionButton.performClick()
        settle(activity)

        // The awning takes the same path as the shutter: one click, one logged command.
        assertEquals(1, commandsSentTo("awning-1").size)
    }

    @Test
    fun cameraListsItsRecordsAndItsSwitchTurnsPrivacyOn() {
        // Set before opening so that the screen reads it when loading records; with 3, the list
        // must hold three items.
        ServiceLocator.getValueOrThrow().clientConfig.numberOfVideoRecords.value = 3
        val activity = open(CameraDetailsActivity::class.java, CameraDetailsActivity.createIntent(context, "camera-1"))
        assertTrue(shownTexts(activity).contains(activity.getString(R.string.camera_title_privacy_off)))
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.record_list).adapter!!.itemCount)

        first(activity, PowerSwitchView::class.java).performClick()
        settle(activity)

        // single fails unless exactly one command was logged for the camera, and that line must
        // name PRIVACY_ON.
        assertTrue(commandsSentTo("camera-1").single().contains("PRIVACY_ON"))
        assertTrue(shownTexts(activity).contains(activity.getString(R.string.camera_title_privacy_on)))
    }

    @Test
    fun cameraRevertsTheCloudRecordingSwitchWhenTheCameraLimitIsReached() {
        with(ServiceLocator.getValueOrThrow().clientConfig) {
            // With dlinkCloudNotActivated false, only the camera limit stands in the way of cloud
            // recording.
            dlinkCloudMaxCamerasReached.value = true
            dlinkCloudNotActivated.value = false
        }
        // The finally resets the flag even when an assertion fails.
        try {
            val activity = open(CameraDetailsActivity::class.java, CameraDetailsActivity.createIntent(context, "camera-1"))
            val switch = activity.findViewById<SwitchCompat>(R.id.cloud_recording_switch)
            // Unchecked and settled first, so that the following check is a real change from off
            // to on.
            switch.isChecked = false
            settle(activity)
            switch.isChecked = true
            settle(activity)

            // The screen must put the switch back off and show the limit message.
            assertFalse(switch.isChecked)
            assertTrue(shownTexts(activity).contains(activity.getString(R.string.cloud_recording_max_allowed_cameras)))
        } finally {
            ServiceLocator.getValueOrThrow().clientConfig.dlinkCloudMaxCamerasReached.value = false
        }
    }

    @Test
    fun unconfiguredWallSwitchOpensTheSmartUseTunnel() {
        val activity = open(PelteTixDetailsActivity::class.java, PelteTixDetailsActivity.newIntent(context, "switch-1"))
        assertTrue(shownTexts(activity).contains("Interrupteur"))

        // No settle is needed, because Robolectric records the activity start as soon as it is
        // requested.
        activity.binding.configureButton.performClick()

        // An unconfigured switch must lead to the tunnel configuration activity.
        assertEquals(DorbevioTunnelConfigurationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
