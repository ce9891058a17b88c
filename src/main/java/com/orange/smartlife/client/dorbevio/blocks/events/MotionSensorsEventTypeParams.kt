/*
 * Wraps the list of motion sensors an event refers to so it can be stored as JSON.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MotionSensorsEventTypeParams(val motionSensors: List<DorbevioMotionSensor>)
