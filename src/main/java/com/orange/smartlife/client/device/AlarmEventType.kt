/*
 * Lists alarm event kinds; with no @Json names, Moshi's enum handling reads and writes each
 * constant by its own name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AlarmEventType {
    // Intrusion events
    MOTION_DETECTED,
    DOOR_WINDOW_OPENED,

    // Danger events
    WATER_LEAK_DETECTED
}
