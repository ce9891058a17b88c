/*
 * Plug model with an optional usage, a mutable on state starting null, and a type defaulting to
 * SMARTPLUG.
 */
package app.device.model

import app.automation.rules.DeviceType2

data class PlugDeviceModel(
	override val deviceId: String,
	val usage: PlugUsage? = null,
	override var on: Boolean? = null,
	override val deviceType: DeviceType2 = DeviceType2.SMARTPLUG
) : OnOffDeviceModel
