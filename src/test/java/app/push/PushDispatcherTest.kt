/*
 * Checks how PushDispatcher.dispatch turns a notification's data map, keyed by "notifType" and an
 * optional JSON "payload", into AppEvents posted on EventBus. Before each test the listener
 * subscribes to every HomeEvent and gathers what arrives in received, and after each test it
 * unsubscribes. The assertions follow dispatch directly with no waiting, so delivery is expected
 * within the call.
 */
package app.push

import app.device3.DeviceUpdate
import app.device3.ResultState
import app.devtool.AppEvent
import app.devtool.EventBus
import app.devtool.EventListener
import com.orange.labs.smartfamily.HomeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PushDispatcherTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private val received = mutableListOf<AppEvent>()
    private val listener = object : EventListener {
        override fun onEvent(event: AppEvent) { received.add(event) }
    }

    @Before
    fun listen() = HomeEvent.values().forEach { EventBus.subscribe(listener, it) }

    @After
    fun stop() = EventBus.unsubscribe(listener)

    /**
     * Builds a payload with the device key of plug-1 and the given switch state, placed inside
     * quotes as a JSON string.
     */
    private fun switchPayload(state: String) = """{"key":{"id":"plug-1","group":"DECT_ULE"},"state":"$state"}"""

    @Test
    fun gatewayConnectionChangesBecomeLiveboxChanges() {
        // Connected and disconnected both come out as the same event type. Only the payload tells
        // them apart: ResultState.Ok for connected and Failure for disconnected, checked by
        // identity.
        PushDispatcher.dispatch(mapOf("notifType" to "HGW_CONNECTED"))
        PushDispatcher.dispatch(mapOf("notifType" to "HGW_DISCONNECTED"))

        assertEquals(listOf(HomeEvent.LIVEBOX_CHANGE, HomeEvent.LIVEBOX_CHANGE), received.map { it.type })
        assertSame(ResultState.Ok, received[0].payload)
        assertSame(ResultState.Failure, received[1].payload)
    }

    @Test
    fun switchStatesOnAndOffBecomeDeviceChangesAndOtherStatesAreDropped() {
        PushDispatcher.dispatch(mapOf("notifType" to "DEVICE_SWITCH_STATE_CHANGED", "payload" to switchPayload("ON")))
        PushDispatcher.dispatch(mapOf("notifType" to "DEVICE_SWITCH_STATE_CHANGED", "payload" to switchPayload("OFF")))
        // The state "UNKNOWN" gives no event, so only the first two dispatches are received.
        PushDispatcher.dispatch(mapOf("notifType" to "DEVICE_SWITCH_STATE_CHANGED", "payload" to switchPayload("UNKNOWN")))

        assertEquals(listOf(HomeEvent.DEVICE_CHANGE, HomeEvent.DEVICE_CHANGE), received.map { it.type })
        assertTrue(received[0].payload is DeviceUpdate.SwitchOn)
        assertTrue(received[1].payload is DeviceUpdate.SwitchOff)
        // The id from the payload's key, plug-1, is carried into the DeviceUpdate.
        assertEquals("plug-1", (received[1].payload as DeviceUpdate).deviceKey.id)
    }

    @Test
    fun deletedDeviceAsksForARefresh() {
        // A deleted device gives exactly one DATA_NEED_REFRESH event, and no payload is needed.
        PushDispatcher.dispatch(mapOf("notifType" to "DEVICE_DELETED"))

        assertEquals(HomeEvent.DATA_NEED_REFRESH, received.single().type)
    }

    @Test
    fun unknownAndAppOnlyNotificationsDispatchNothing() {
        // These three produce nothing: an unknown type, SENSOR_EVENT_DETECTED, and a map with no
        // notifType at all.
        PushDispatcher.dispatch(mapOf("notifType" to "SOMETHING_ELSE"))
        PushDispatcher.dispatch(mapOf("notifType" to "SENSOR_EVENT_DETECTED"))
        PushDispatcher.dispatch(mapOf("payload" to "{}"))

        assertTrue(received.isEmpty())
    }
}
