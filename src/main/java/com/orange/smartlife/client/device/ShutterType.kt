/*
 * Shutter kinds, serialized by Moshi under names equal to the constants.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class ShutterType {
    @Json(name = "ROLLER_SHUTTER") ROLLER_SHUTTER,
    @Json(name = "TILTED_ROLLER_SHUTTER") TILTED_ROLLER_SHUTTER,
}
