package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

import app.device3.CommandPayload

/**
 * Codegen adapter. Both hue and saturation are required, non-null Ints with no defaults.
 */
@JsonClass(generateAdapter = true)
data class SetColorCommandPayload(val hue: Int, val saturation: Int) : CommandPayload()
