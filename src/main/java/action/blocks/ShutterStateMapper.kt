/*
 * Turns client shutter states into ShutterDeviceModel items, each tagged with the device type the
 * caller passes in. The public toShutterItems delegates to a private mapper, which reads each
 * state's position.
 */
package action.blocks

import app.automation.rules.DeviceType2
import app.bulb.params.ShutterPosition2
import app.device.model.DeviceModel
import app.device.model.ShutterDeviceModel
import com.orange.smartlife.client.dorbevio.devices.ShutterPosition
import com.orange.smartlife.client.dorbevio.devices.DorbevioShutterState

fun toShutterItems(list: List<DorbevioShutterState>?, deviceType: DeviceType2): List<DeviceModel> {
    return mapShutterStates(list, deviceType)
}

private fun toShutterDirection(state: DorbevioShutterState): ShutterPosition2 {
    // Only fullyClosed maps to DOWN and only myPreset maps to MY. Every other position falls into
    // the else branch and maps to UP.
    return when (state.position) {
        ShutterPosition.fullyClosed -> ShutterPosition2.DOWN
        ShutterPosition.myPreset -> ShutterPosition2.MY
        else -> ShutterPosition2.UP
    }
}

private fun mapShutterStates(
    list: List<DorbevioShutterState>?,
    deviceType: DeviceType2
): List<DeviceModel> {
    // A null list gives an empty list; otherwise the output has one model per state, in input
    // order.
    return list?.map {
        ShutterDeviceModel(
            deviceId = it.deviceId,
            deviceType = deviceType,
            position = toShutterDirection(it)
        )
    } ?: emptyList()
}
