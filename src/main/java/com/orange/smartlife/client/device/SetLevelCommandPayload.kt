/*
 * Payload that carries one integer level for a SET_LEVEL device command.
 */
package com.orange.smartlife.client.device

import app.device3.CommandPayload
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetLevelCommandPayload(val level: Int) : CommandPayload()
