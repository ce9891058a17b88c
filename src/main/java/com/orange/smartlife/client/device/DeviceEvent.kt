/*
 * Records one device event: its time, device type, optional usage and open state.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DeviceEvent(
    val date: Date,
    val deviceType: DeviceType,
    val deviceUsage: String? = null,
    val isOpen: Boolean = false
)
