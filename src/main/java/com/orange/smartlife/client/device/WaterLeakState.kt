package com.orange.smartlife.client.device

import jsonnames.JsonName

/**
 * The JsonName strings are the wire values. Renaming a constant must keep its string, or stored
 * JSON stops matching.
 */
enum class WaterLeakState {
    @JsonName(name = "LEAK")
    LEAK,
    @JsonName(name = "NO_LEAK")
    NO_LEAK,
    @JsonName(name = "UNKNOWN")
    UNKNOWN ;
}
