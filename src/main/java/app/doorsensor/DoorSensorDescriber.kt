/*
 * Builds the spoken description of a door sensor from one format string, filled with the device
 * name, its location and a localized word for the open or closed state.
 */
package app.doorsensor

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.AlarmDoorType
import com.orange.smartlife.client.device.DoorSensor

object DoorSensorDescriber {
    fun describe(device: DoorSensor, context: Context): String = when {
        // Without any alarm state the door sensor is considered closed
        device.alarmDoor == null -> context.getString(
            R.string.dashboard_doorsensor_cd, device.name, device.location,
            context.getString(R.string.dashboard_device_state_close)
        )
        // Only OPEN reads as open. Null and every other alarm value read as closed.
        device.alarmDoor == AlarmDoorType.OPEN -> context.getString(
            R.string.dashboard_doorsensor_cd, device.name, device.location,
            context.getString(R.string.dashboard_device_state_open)
        )
        else -> context.getString(
            R.string.dashboard_doorsensor_cd, device.name, device.location,
            context.getString(R.string.dashboard_device_state_close)
        )
    }
}
