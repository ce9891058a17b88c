/*
 * Robolectric tests of the three group details screens (smart plug, coloured bulb and shutter),
 * each opened on a group id from the mock home. The plug and bulb tests click the group switch and
 * read the resulting state of each member device back from GroupsTestSupport.device. The plug test
 * also marks its plug for deletion to check the disconnected display. The shutter test plants a
 * Logger2 tree that collects every message, and checks the command by what is logged.
 */
package com.orange.labs.smartfamily.groups.details

import android.view.ViewGroup
import android.widget.TextView
import app.device3.SwitchableDevice
import app.devicegroup.DeviceRepository
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.groups.details.coloredlightbulb.ColoredLightBulbGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.shutter.ShutterGroupDetailsActivity
import com.orange.labs.smartfamily.groups.details.smartplug.SmartplugGroupDetailsActivity
import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState
import groups.GroupsTestSupport.device
import groups.GroupsTestSupport.idle
import groups.GroupsTestSupport.loadMockHome
import groups.GroupsTestSupport.plug1
import groups.GroupsTestSupport.texts
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Group details (J21 bulbs, J22 plugs, J23 shutters): the group shown, its command sent to the group's devices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class GroupDetailsActivitiesTest {
    /**
     * A getter, so the application is fetched again on each use rather than held by the test
     * instance.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The Philips Hue bulb that shares group-1 ("Salon") with plug1 in the mock home.
     */
    private val bulb1 = DeviceKey("bulb-1", DeviceGroup.PHILIPS_HUE)

    @Before
    fun setUp() = loadMockHome()

    /**
     * The cast throws ClassCastException if the key names a device that is not a SwitchableDevice.
     */
    private fun state(key: DeviceKey) = (device(key) as SwitchableDevice).state

    @Test
    fun plugGroupSwitchSendsTheGroupCommand() {
        val activity = Robolectric.buildActivity(SmartplugGroupDetailsActivity::class.java,
            SmartplugGroupDetailsActivity.createIntent(context, "group-1")).setup().get()
        idle()
        assertEquals("Salon", activity.findViewById<TextView>(R.id.group_name).text.toString())

        val switch = activity.findViewById<GroupPowerSwitchView>(R.id.group_switch)
        // The switch's starting state is read rather than assumed, so the expected state below
        // works whether the group starts on or off.
        val wasOn = switch.isSelected
        switch.performClick()
        idle()
        // The mock answers the group command as events of each device of the group (the plug and the bulb of "Salon").
        val expected = if (wasOn) SwitchableState.OFF else SwitchableState.ON
        // Both members change state, which shows the command went to the group and not only to the
        // plug.
        assertEquals(expected, state(plug1))
        assertEquals(expected, state(bulb1))
        assertEquals(!wasOn, switch.isSelected)
    }

    /**
     * A plug marked for deletion counts as not installed, so the plug group has no usable plug and
     * its controls are disabled.
     */
    @Test
    fun plugGroupWithNoInstalledPlugIsShownDisconnectedOnce() {
        val removed = Smartplug(plug1, isConnected = true, name = "Prise TV", location = "Salon",
            state = SwitchableState.OFF, serviceStatus = DeviceServiceStatus.MARKED_FOR_DELETION)
        // Updated before the screen starts, so the first render already sees the plug marked for
        // deletion.
        DeviceRepository.updateDevice(removed)
        idle()
        val activity = Robolectric.buildActivity(SmartplugGroupDetailsActivity::class.java,
            SmartplugGroupDetailsActivity.createIntent(context, "group-1")).setup().get()
        idle()
        // The same update is sent again after the screen is up, and the error placeholder must
        // still hold a single child: the disconnected message is not added twice.
        DeviceRepository.updateDevice(removed)
        idle()

        assertEquals("Salon", activity.findViewById<TextView>(R.id.group_name).text.toString())
        assertFalse(activity.binding.controlButton.isEnabled)
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.error_placeholder).childCount)
    }

    @Test
    fun bulbGroupSwitchSendsTheGroupCommand() {
        val activity = Robolectric.buildActivity(ColoredLightBulbGroupDetailsActivity::class.java,
            ColoredLightBulbGroupDetailsActivity.newIntent(context, "group-1")).setup().get()
        idle()
        assertEquals("Salon", activity.findViewById<TextView>(R.id.group_name).text.toString())

        val switch = activity.findViewById<GroupPowerSwitchView>(R.id.group_switch)
        val wasOn = switch.isSelected
        switch.performClick()
        idle()
        // Only the bulb's state is checked here, which the mock also sets from the group command.
        assertEquals(if (wasOn) SwitchableState.OFF else SwitchableState.ON, state(bulb1))
        assertEquals(!wasOn, switch.isSelected)
    }

    @Test
    fun shutterGroupOpensThroughTheGroupService() {
        val sent = mutableListOf<String>()
        // Every log message goes into sent, and the assertions below rely on the exact text of the
        // command and success messages.
        Logger2.plant(object : Logger2.Tree() {
            override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) { sent += message }
        })
        // "Volets" is known to the group service; the groups tab reads it on a refresh.
        DeviceRepository.loadGroups { }
        idle()
        val activity = Robolectric.buildActivity(ShutterGroupDetailsActivity::class.java,
            ShutterGroupDetailsActivity.createIntent(context, "group-2")).setup().get()
        idle()
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("Volets"))

        activity.findViewById<android.view.View>(R.id.open_button).performClick()
        idle()
        // Matched by prefix because the log line goes on past the group id and the command name.
        assertTrue(sent.any { it.startsWith("sendCommand() - group-2 OPEN") })
        assertTrue(sent.contains("Command to group group-2 succeeded ..."))
    }
}
