/*
 * Holds the optional door and motion sensor lists of an event, both defaulting to null, with a
 * Moshi-generated JSON adapter.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensor
import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorsEventTypeParams(
    val doorSensors: List<DorbevioDoorSensor>? = null,
    val motionSensors: List<DorbevioMotionSensor>? = null
)
