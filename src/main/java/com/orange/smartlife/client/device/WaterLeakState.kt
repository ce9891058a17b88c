package com.orange.smartlife.client.device

import com.squareup.moshi.Json

/**
 * Leak states whose JSON names match each constant name exactly.
 */
enum class WaterLeakState {
    @Json(name = "LEAK")
    LEAK,
    @Json(name = "NO_LEAK")
    NO_LEAK,
    @Json(name = "UNKNOWN")
    UNKNOWN ;
}
