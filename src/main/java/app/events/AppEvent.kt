/*
 * Defines the closed set of app events: data classes carry the device key, command or home
 * parameters they act on, and singleton objects stand for actions that need no data.
 */
package app.events

import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.home.HomeCreationParams

sealed class AppEvent {

    data class DeleteDeviceEvent(var deviceKey: DeviceKey) : AppEvent() {
        /**
         * Drops the Event suffix of the generated name so logged events read shorter.
         */
        override fun toString(): String = "DeleteDevice(deviceKey=${deviceKey})"
    }

    data class SendCommandEvent(var deviceKey: DeviceKey, var deviceCommand: DeviceCommand) : AppEvent() {
        override fun toString(): String = "SendCommand(deviceKey=${deviceKey}, deviceCommand=${deviceCommand})"
    }

    object ClearHistoryEvent : AppEvent()

    object ReloadEvent : AppEvent()

    data class CreateHomeEvent(val params: HomeCreationParams) : AppEvent() {
        override fun toString(): String = "CreateHomeWithParams(params=${params})"
    }
}
