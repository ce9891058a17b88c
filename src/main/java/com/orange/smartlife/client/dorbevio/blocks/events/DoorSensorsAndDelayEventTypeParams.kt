/*
 * Pairs a list of door sensors with a whole-number delay in seconds, each under its same-named
 * JSON key.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorSensorsAndDelayEventTypeParams(
	val doorSensors: List<DorbevioDoorSensor>,
	val delayAfterSeconds: Int
)
