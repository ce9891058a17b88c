package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * Motion Sensor State
 */
@JsonClass(generateAdapter = true)
data class DorbevioMotionSensorState(
    val deviceId: String,
    val notificationsEnabled: Boolean = false)
