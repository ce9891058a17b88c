/*
 * Maps the JSON strings "open" and "close" to door states for Moshi.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class AlarmDoorType {
    @Json(name = "open")
    OPEN,
    @Json(name = "close")
    CLOSE
}
