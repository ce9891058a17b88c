/*
 * Holds one integer brightness value that Moshi maps to and from JSON.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbBrightnessState (
    val value: Int
)
