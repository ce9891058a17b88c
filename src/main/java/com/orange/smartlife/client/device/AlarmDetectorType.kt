/*
 * Maps the JSON strings "on" and "off" to detector states for Moshi.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class AlarmDetectorType {
    @Json(name = "on")
    ON,
    @Json(name = "off")
    OFF
}
