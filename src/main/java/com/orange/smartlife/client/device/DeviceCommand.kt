/*
 * A command sent to a device, made of a command type and an optional payload, with one factory
 * function for each supported command.
 */
package com.orange.smartlife.client.device

import app.device3.CommandPayload
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceCommand(
    val commandType: CommandType,
    var payload: CommandPayload? = null
) {
    companion object CommandFactory {
        fun offCommand() = DeviceCommand(CommandType.OFF)
        fun onCommand() = DeviceCommand(CommandType.ON)
        fun openCommand() = DeviceCommand(CommandType.OPEN)
        fun closeCommand() = DeviceCommand(CommandType.CLOSE)
        fun stopCommand() = DeviceCommand(CommandType.STOP)
        fun toggleCommand() = DeviceCommand(CommandType.TOGGLE)
        fun colorCommand(hue: Int, saturation: Int) =
            DeviceCommand(CommandType.SET_COLOR, SetColorCommandPayload(hue, saturation))
        /**
         * Sends SET_LEVEL just as levelCommand does; only the payload type, which also carries the
         * mode, tells the two apart.
         */
        fun colorBrightnessCommand(level: Int, mode: ColoredLightBulbMode) =
            DeviceCommand(CommandType.SET_LEVEL, SetColorBrightnessCommandPayload(level, mode))
        fun levelCommand(level: Int) =
            DeviceCommand(CommandType.SET_LEVEL, SetLevelCommandPayload(level))
        fun temperatureCommand(temperature: Int) =
            DeviceCommand(CommandType.SET_TEMPERATURE, SetTemperatureCommandPayload(temperature))
        fun myCommand() = DeviceCommand(CommandType.MY)
        fun privacyOnCommand() = DeviceCommand(CommandType.PRIVACY_ON)
        fun privacyOffCommand() = DeviceCommand(CommandType.PRIVACY_OFF)
    }
}
