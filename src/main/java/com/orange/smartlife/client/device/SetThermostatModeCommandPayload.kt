/*
 * Thermostat command payload with a required mode string and an optional target value, serialized
 * under the key target_value.
 */
package com.orange.smartlife.client.device

import app.device3.CommandPayload
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetThermostatModeCommandPayload(
    val mode: String,
    val target_value: Double?
) : CommandPayload()
