/*
 * Identifies a thermostat by its device id alone, with no other state.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioThermostat(
    val deviceId: String
)
