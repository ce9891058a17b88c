/*
 * Shutter model whose device type must be given, with a mutable position that starts null.
 */
package app.device.model

import app.automation.rules.DeviceType2
import app.bulb.params.ShutterPosition2

data class ShutterDeviceModel(
    override val deviceId: String,
    override val deviceType: DeviceType2,
    var position: ShutterPosition2? = null
) : DeviceModel
