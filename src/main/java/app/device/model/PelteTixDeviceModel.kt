/*
 * Device model holding only an id, with its type defaulting to WALL_SWITCH.
 */
package app.device.model

import app.automation.rules.DeviceType2

data class PelteTixDeviceModel(
	override val deviceId: String,
	override val deviceType: DeviceType2 = DeviceType2.WALL_SWITCH
) : DeviceModel
