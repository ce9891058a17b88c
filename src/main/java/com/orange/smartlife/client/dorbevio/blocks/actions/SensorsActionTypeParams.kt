/*
 * Carries two optional lists, door sensor states and motion sensor states; Moshi reads them
 * through its adapter, and a list missing from the JSON stays null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensorState
import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensorState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SensorsActionTypeParams(
        val doorSensors: List<DorbevioDoorSensorState>? = null,
        val motionSensors: List<DorbevioMotionSensorState>? = null
)
