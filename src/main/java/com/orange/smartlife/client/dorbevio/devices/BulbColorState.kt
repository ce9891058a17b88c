/*
 * Pairs integer hue and saturation values that Moshi maps to and from JSON.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbColorState (
    val hue: Int,
    val saturation: Int
)
