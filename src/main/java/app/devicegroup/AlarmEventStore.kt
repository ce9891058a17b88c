/*
 * Keeps an in-memory feed of alarm events for each device, as observable lists. A storage load
 * replaces a device's whole list, while live door, motion and water-leak updates that reach an
 * alarm state are added to the front. Both paths go through getAlarmEvents, which creates the
 * LiveData on first use, so an observer can take a device's feed before any data arrives and still
 * get later updates on the same instance. Values are assigned directly, which LiveData allows only
 * on the main thread. Shown code never removes an entry.
 */
package app.devicegroup

import androidx.lifecycle.MutableLiveData
import app.ServiceLocator
import app.device3.DeviceUpdate
import com.orange.smartlife.client.device.AlarmEventType
import com.orange.smartlife.client.device.DeviceAlarmEvent
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorState
import com.orange.smartlife.client.device.MotionState
import com.orange.smartlife.client.device.WaterLeakState

internal object AlarmEventStore {
    /**
     * Keyed by device id alone, so two keys that share an id but differ in group share one feed.
     */
    private val alarmEventsByDevice = mutableMapOf<String, MutableLiveData<List<DeviceAlarmEvent>>>()

    // Newest event goes first
    private fun prependAlarmEvent(deviceId: String, event: DeviceAlarmEvent) {
        val events = getAlarmEvents(deviceId)
        // A null value, meaning nothing has been loaded yet, counts as empty: feed [B, A] plus C
        // gives [C, B, A], and an unset feed plus C gives [C].
        events.value = listOf(event) + events.value.orEmpty()
    }

    /**
     * Any other update type or state is ignored. The event id is the timestamp's time value as
     * text, so two alarms with the same timestamp get equal ids.
     */
    fun onDeviceEvent(event: DeviceUpdate) {
        when {
            event is DeviceUpdate.DoorChange && event.state == DoorState.OPEN -> {
                prependAlarmEvent(
                    deviceId = event.deviceKey.id,
                    event = DeviceAlarmEvent(
                        id = "${event.timestamp.time}",
                        date = event.timestamp,
                        type = AlarmEventType.DOOR_WINDOW_OPENED
                    )
                )
            }
            event is DeviceUpdate.MotionChange && event.state == MotionState.MOTION_DETECTED -> {
                prependAlarmEvent(
                    deviceId = event.deviceKey.id,
                    event = DeviceAlarmEvent(
                        id = "${event.timestamp.time}",
                        date = event.timestamp,
                        type = AlarmEventType.MOTION_DETECTED
                    )
                )
            }
            event is DeviceUpdate.WaterLeakChange && event.state == WaterLeakState.LEAK -> {
                prependAlarmEvent(
                    deviceId = event.deviceKey.id,
                    event = DeviceAlarmEvent(
                        id = "${event.timestamp.time}",
                        date = event.timestamp,
                        type = AlarmEventType.WATER_LEAK_DETECTED
                    )
                )
            }
        }
    }

    fun getAlarmEvents(deviceId: String): MutableLiveData<List<DeviceAlarmEvent>> {
        return alarmEventsByDevice.getOrPut(deviceId) { MutableLiveData() }
    }

    /**
     * Always queries with group DECT_ULE, whatever the device. Success replaces the whole list,
     * including events prepended since. Failure publishes an empty list rather than keeping the
     * old one.
     */
    fun subscribeAlarmEvents(deviceId: String) {
        ServiceLocator.getValueOrThrow().getStorageRepo().getDeviceAlarmEvents(
            DeviceKey(deviceId, DeviceGroup.DECT_ULE)
        ) { result ->
            result.onSuccess { events -> this.getAlarmEvents(deviceId).value = events }
            result.onError { this.getAlarmEvents(deviceId).value = emptyList() }
        }
    }

}
