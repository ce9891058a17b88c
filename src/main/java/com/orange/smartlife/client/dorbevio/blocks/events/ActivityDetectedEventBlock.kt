/*
 * An activity-triggered event block whose conditions are derived from its SensorsEventTypeParams:
 * every motion and door sensor id is turned into a matching device model.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.automation.rules.BlockType
import app.device.model.DeviceModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.MotionSensorDeviceModel
import app.dorbevio.events.DorbeVioEventBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityDetectedEventBlock (
    override val params: SensorsEventTypeParams
) : DorbeVioEventBlock<SensorsEventTypeParams>("ActivityDetectedEventBlock"
) {

    /**
     * Rebuilt on each read: motion models first, then door models; a null list is skipped, so two
     * motion and one door sensor give three models, and both null give an empty list.
     */
    override val conditions: List<DeviceModel> get() {
        var result = mutableListOf<DeviceModel>()

        // motion sensors
        val motionSensors = params.motionSensors?.map { sensor -> MotionSensorDeviceModel(sensor.deviceId) }
        if (motionSensors != null) {
            result.addAll(motionSensors)
        }

        // door sensors
        val doorSensors = params.doorSensors?.map { sensor -> DoorSensorDeviceModel(sensor.deviceId) }
        if (doorSensors != null) {
            result.addAll(doorSensors)
        }

        return result
    }

    override val device get() = BlockType.ActivityDetectedEventBlock
}
