package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * Only deviceId is required; usage and notificationsEnabled have constructor defaults.
 */
@JsonClass(generateAdapter = true)
data class DorbevioDoorSensorState(
    val deviceId: String,
    val usage: DorbevioDeviceDoorSensorUsage? = null,
    /** Whether notifications are enabled. Defaults to false. */
    val notificationsEnabled: Boolean = false,
)
