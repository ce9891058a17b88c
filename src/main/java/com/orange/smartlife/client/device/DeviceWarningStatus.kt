/*
 * Lists the warning states a device can report, with NONE meaning no warning.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter false, no adapter is generated for this enum, and its constants are matched
 * by their declared names.
 */
@JsonClass(generateAdapter = false)
enum class DeviceWarningStatus {
    LOW_BATTERY,
    DISCONNECTED,
    NOT_CONFIGURED,
    WATER_LEAK_DETECTED,
    NONE
}
