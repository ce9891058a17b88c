/*
 * Immutable alarm event whose id, date and type are all required.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DeviceAlarmEvent(
    val id: String,
    val date: Date,
    val type: AlarmEventType
) {
}
