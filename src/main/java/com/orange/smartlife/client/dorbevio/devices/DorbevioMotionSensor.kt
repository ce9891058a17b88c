/*
 * Holds only a device id, which DorbevioMotionSensorJsonAdapter reads and writes.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioMotionSensor(
    val deviceId: String)
