/*
 * Thermostat model carrying only an id and a type defaulting to THERMOSTAT.
 */
package app.device.model

import app.automation.rules.DeviceType2

data class ThermostatDeviceModel(
	override val deviceId: String,
	override val deviceType: DeviceType2 = DeviceType2.THERMOSTAT
) : DeviceModel
