/*
 * Collects device items in a list and picks the newest alarm event among them. Motion sensors and
 * door sensors that have a recorded alarm time each give one event, every other item gives none,
 * and the event with the latest date is returned.
 */
package app.device3

import com.orange.smartlife.client.device.AlarmDoorType
import com.orange.smartlife.client.device.DeviceEvent
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.MotionSensor

class DeviceList @JvmOverloads constructor(devices: Collection<DeviceItem> = emptyList()) : ArrayList<DeviceItem>(devices) {

    fun findLatestEvent(): DeviceEvent? {
        // Returns null when no item gives an event, including for an empty list. On equal dates,
        // maxByOrNull keeps the item that comes first in list order.
        return this.flatMap<DeviceItem, DeviceEvent> { item ->
            when (item) {
                is MotionSensor -> item.lastUpdateAlarmMotionDetector?.let {
                    listOf(DeviceEvent(it, item.deviceType))
                } ?: emptyList()

                is DoorSensor -> item.lastUpdateAlarmDoor?.let {
                    listOf(DeviceEvent(
                            it,
                            item.deviceType,
                            item.usage,
                            item.alarmDoor == AlarmDoorType.OPEN))
                } ?: emptyList()

                else -> emptyList()
            }
        }.maxByOrNull { it.date }
    }
}
