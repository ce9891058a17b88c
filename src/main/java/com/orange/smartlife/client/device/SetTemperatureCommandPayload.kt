/*
 * Payload that carries one integer temperature, written under the JSON key temperature.
 */
package com.orange.smartlife.client.device

import app.device3.CommandPayload
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetTemperatureCommandPayload(val temperature: Int) : CommandPayload()
