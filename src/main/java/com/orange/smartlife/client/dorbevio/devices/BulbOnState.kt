/*
 * Groups optional color, white and brightness sub-states, and any of them not supplied defaults to
 * null.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbOnState (
    val color: BulbColorState? = null,
    val white: BulbWhiteState? = null,
    val brightness: BulbBrightnessState? = null
)
