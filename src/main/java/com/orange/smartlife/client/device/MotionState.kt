/*
 * Motion states a device reports, each serialized under its own name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class MotionState { @Json(name = "MOTION_DETECTED") MOTION_DETECTED, @Json(name = "NO_MOTION_DETECTED") NO_MOTION_DETECTED, @Json(name = "UNKNOWN") UNKNOWN }
