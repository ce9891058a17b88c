/*
 * Turns push-message data into app events. dispatch parses the string map into a
 * NotificationEvent, maps that to an AppEvent and posts it on EventBus. A message that fails to
 * parse, or an event with no mapping, is dropped without error. NewHgw, HgwConnected and
 * HgwDisconnected become NEW_LIVEBOX or LIVEBOX_CHANGE, with an Ok or Failure state. Most device
 * events become DEVICE_CHANGE, carrying a DeviceUpdate built from the device key and the event's
 * own values.
 */
package app.push

import app.devtool.AppEvent
import app.devtool.EventBus
import app.device3.DeviceUpdate
import app.device3.ResultState
import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.device.SwitchableState
import notification.DeviceEventPayload
import notification.NotificationEvent

object PushDispatcher {

    /**
     * Any NotificationEvent subtype not listed here maps to null. A deleted device carries no
     * payload and only raises DATA_NEED_REFRESH.
     */
    private fun toNotification(event: NotificationEvent): AppEvent? = when (event) {
        is NotificationEvent.NewHgw -> AppEvent(HomeEvent.NEW_LIVEBOX)
        is NotificationEvent.HgwConnected -> AppEvent(HomeEvent.LIVEBOX_CHANGE, ResultState.Ok)
        is NotificationEvent.HgwDisconnected -> AppEvent(HomeEvent.LIVEBOX_CHANGE, ResultState.Failure)
        is NotificationEvent.NewDevice -> AppEvent(HomeEvent.NEW_DEVICE, DeviceEventPayload(event.device, event.extra))
        is NotificationEvent.DeviceDeleted -> AppEvent(HomeEvent.DATA_NEED_REFRESH)
        is NotificationEvent.DeviceConnected -> AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.Connected(event.key))
        is NotificationEvent.DeviceDisconnected -> AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.Disconnected(event.key))
        is NotificationEvent.DeviceSwitchStateChanged -> when (event.state) {
            // Only ON and OFF produce an update. Any other SwitchableState yields null, so that
            // push is dropped.
            SwitchableState.ON -> AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOn(event.key))
            SwitchableState.OFF -> AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SwitchOff(event.key))
            else -> null
        }
        is NotificationEvent.DeviceEnergyTargetTemperatureChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.TargetTemperature(event.key, event.value))
        is NotificationEvent.DeviceEnergyModeChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.EnergyModeChange(event.key, event.mode))
        is NotificationEvent.DeviceTemperatureChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.Temperature(event.key, event.value))
        is NotificationEvent.DoorStateChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.DoorChange(event.key, event.state, event.timestamp))
        is NotificationEvent.MotionStateChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.MotionChange(event.key, event.state, event.timestamp))
        is NotificationEvent.WaterLeakStateChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.WaterLeakChange(event.key, event.state, event.timestamp))
        is NotificationEvent.DevicePowerChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.PowerChange(event.key, event.value, event.timestamp))
        is NotificationEvent.SensorNotificationActivationChanged ->
            AppEvent(HomeEvent.DEVICE_CHANGE, DeviceUpdate.SensorEnableNotification(event.key, event.enabled))
        else -> null
    }

    /**
     * When NotificationEvent.parse returns null, the call ends here: nothing is posted and no
     * error is raised.
     */
    fun dispatch(data: Map<String, String>) {
        val notif = NotificationEvent.parse(data) ?: return
        toNotification(notif)?.let { EventBus.dispatch(it) }
    }
}
