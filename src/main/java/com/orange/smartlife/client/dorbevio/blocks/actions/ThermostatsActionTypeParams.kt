/*
 * Holds the payload for thermostat actions: a list of DorbevioThermostat plus two
 * DorbevioDeviceEnergyMode values, enterMode and leaveMode, all non-null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioDeviceEnergyMode
import com.orange.smartlife.client.dorbevio.devices.DorbevioThermostat
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThermostatsActionTypeParams(
        val thermostats: List<DorbevioThermostat>,
        val enterMode: DorbevioDeviceEnergyMode,
        val leaveMode: DorbevioDeviceEnergyMode
)
