/*
 * Maps the JSON strings "low" and "good" to power states for Moshi.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class AlarmPowerType {
    @Json(name = "low")
    LOW,
    @Json(name = "good")
    GOOD
}
