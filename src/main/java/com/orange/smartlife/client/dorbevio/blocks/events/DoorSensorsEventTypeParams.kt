/*
 * Holds a single list of door sensors, read and written under the JSON key "doorSensors".
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorSensorsEventTypeParams(
	val doorSensors: List<DorbevioDoorSensor>
)
