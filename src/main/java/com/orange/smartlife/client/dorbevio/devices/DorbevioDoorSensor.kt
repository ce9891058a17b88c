package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * DorbevioDoorSensorJsonAdapter looks up this constructor by parameter types, so keep them in
 * step.
 */
@JsonClass(generateAdapter = true)
data class DorbevioDoorSensor(
    val deviceId: String,
    val usage: DorbevioDeviceDoorSensorUsage? = null,
)
