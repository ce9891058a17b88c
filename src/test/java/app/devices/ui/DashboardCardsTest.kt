/*
 * Exercises the home dashboard against mock data. Each test forces the mock client config to be
 * deterministic, starts HomeActivity, and lets the main looper run. It then lays the window out so
 * the RecyclerViews create their rows. It clicks a card or dispatches a push, then checks the
 * recorded device change, the repository state, the card's switch, or the activity that was
 * started.
 */
package app.devices.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ServiceLocator
import app.device3.DeviceUpdate
import app.devicegroup.DeviceRepository
import app.devtool.AppEvent
import app.devtool.EventBus
import app.devtool.EventListener
import app.doorsensor.DoorSensorView
import app.push.PushDispatcher
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorDetailsActivity
import com.orange.labs.smartfamily.devices.list.DevicesChoiceActivity
import com.orange.labs.smartfamily.devices.lorvivik.LorvivikGroupActivity
import com.orange.labs.smartfamily.groups.details.smartplug.SmartplugGroupDetailsActivity
import com.orange.labs.smartfamily.home.HomeActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState
import devices.awning.ui.AwningItemView
import app.device.shutter.ShutterView
import homeactions.SwitchableGroupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import smartplug.SmartplugView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class DashboardCardsTest {
    /**
     * Collects every DEVICE_CHANGE event delivered between setUp and the unsubscribe after the
     * test.
     */
    private val deviceChanges = mutableListOf<AppEvent>()
    private val listener = object : EventListener {
        override fun onEvent(event: AppEvent) { deviceChanges.add(event) }
    }

    @Before
    fun mockMode() {
        // Turns on mock results without randomness, dashboard refresh failures or device type
        // filtering. This is done before the repository is initialized and the activity is built.
        with(ServiceLocator.getValueOrThrow().clientConfig) {
            mockLs.value = true
            randomnessInMockResults.value = false
            dashboardRefreshFailure.value = false
            filterDeviceTypes.value = false
        }
        DeviceRepository.initialize()
        // The listener is registered for DEVICE_CHANGE events only.
        EventBus.subscribe(listener, HomeEvent.DEVICE_CHANGE)
    }

    /**
     * The listener is removed so events from later tests do not reach this test's list.
     */
    @After
    fun stopListening() = EventBus.unsubscribe(listener)

    private fun settle(activity: android.app.Activity, seconds: Long = 3) {
        // idleFor advances the main looper's clock by the given seconds, which runs delayed tasks
        // as well as pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        activity.window.decorView.apply {
            // The decor view is measured 1080 pixels wide and at most 20000 tall, then laid out,
            // so the RecyclerViews have room to create and bind a row for each item.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // The final idle runs anything that measuring and layout posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dashboard() = Robolectric.buildActivity(
        HomeActivity::class.java, HomeActivity.createIntent(RuntimeEnvironment.getApplication()).build()
    ).setup().get().also { settle(it) }

    /**
     * Depth-first search: it returns this view if it is of the type, otherwise the first match
     * found among its descendants, or null.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type) }

    // The first card of its type: the mock home's first device of that type (plug-1 for the plugs).
    private inline fun <reified T : View> HomeActivity.card(): T =
        findViewById<RecyclerView>(R.id.devices_list).children.filterIsInstance<T>().first()

    @Test
    fun plugSwitchSendsTheOffCommandAndTheCardShowsThePlugOff() {
        val activity = dashboard()
        val switch = activity.card<SmartplugView>().find(PowerSwitchView::class.java)!!
        // plug-1 starts switched on in the mock data.
        assertTrue(switch.isSelected)

        switch.performClick()
        // This is checked before the looper runs, so the switch shows off as soon as it is
        // clicked, ahead of any response.
        assertFalse(switch.isSelected)
        settle(activity)

        // single() requires exactly one SwitchOff among the recorded events, and it must be for
        // plug-1.
        val update = deviceChanges.map { it.payload }.filterIsInstance<DeviceUpdate.SwitchOff>().single()
        assertEquals("plug-1", update.deviceKey.id)
        val plug = DeviceRepository.devices.value!!.data!!.filterIsInstance<Smartplug>().single { it.deviceKey.id == "plug-1" }
        assertEquals(SwitchableState.OFF, plug.state)
        // The card is looked up again after settling, since the row may have been rebound after
        // the update.
        assertFalse(activity.card<SmartplugView>().find(PowerSwitchView::class.java)!!.isSelected)
    }

    @Test
    fun pushedSwitchEventUpdatesThePlugCard() {
        val activity = dashboard()

        // The push arrives as a data map: a notification type and a JSON payload naming plug-1 in
        // the DECT_ULE group with state OFF.
        PushDispatcher.dispatch(mapOf(
            "notifType" to "DEVICE_SWITCH_STATE_CHANGED",
            "payload" to """{"key":{"id":"plug-1","group":"DECT_ULE"},"state":"OFF"}"""
        ))
        settle(activity, 1)

        assertFalse(activity.card<SmartplugView>().find(PowerSwitchView::class.java)!!.isSelected)
    }

    @Test
    fun tappingTheDoorSensorCardOpensItsDetails() {
        val activity = dashboard()

        activity.card<DoorSensorView>().performClick()

        // Robolectric records the intent of the started activity without launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DoorSensorDetailsActivity::class.java.name, started.component!!.className)
        // door-1 is the first door sensor's id, passed under the DEVICE_ID_EXTRA key.
        assertEquals("door-1", started.getStringExtra("DEVICE_ID_EXTRA"))
    }

    @Test
    fun tappingAGroupRowOpensTheGroupDetails() {
        val activity = dashboard()

        // single() requires exactly one switchable group row on the dashboard.
        activity.findViewById<RecyclerView>(R.id.groups_list).children.filterIsInstance<SwitchableGroupView>().single().performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SmartplugGroupDetailsActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun footerOpensTheDeviceChoice() {
        val activity = dashboard()

        activity.findViewById<View>(R.id.footer_layout).performClick()

        assertEquals(DevicesChoiceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun lorvivikSectionOpensTheListOfOverkizDevices() {
        val activity = dashboard()

        activity.findViewById<View>(R.id.lorvivik_link).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LorvivikGroupActivity::class.java.name, started.component!!.className)

        // The recorded intent is used to build the group activity, so it receives the same extras.
        val lorvivik = Robolectric.buildActivity(LorvivikGroupActivity::class.java, started).setup().get()
        settle(lorvivik)
        val cards = lorvivik.findViewById<RecyclerView>(R.id.devices_list).children.map { it::class.java }.toSet()
        // The group list must show only shutter and awning cards, and at least one of each.
        assertEquals(setOf(ShutterView::class.java, AwningItemView::class.java), cards)
    }
}
