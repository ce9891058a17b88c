/*
 * Three door states, each read from and written to JSON as its own name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

/**
 * DoorState { OPEN, CLOSE, UNKNOWN }
 */
enum class DoorState() {
    @Json(name = "OPEN")
    OPEN,
    @Json(name = "CLOSE")
    CLOSE,
    @Json(name = "UNKNOWN")
    UNKNOWN,
}
