/*
 * Command payload with an integer level and a ColoredLightBulbMode, with a Moshi adapter generated
 * for it.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

import app.device3.CommandPayload

@JsonClass(generateAdapter = true)
data class SetColorBrightnessCommandPayload(val level: Int, val mode: ColoredLightBulbMode) : CommandPayload()
