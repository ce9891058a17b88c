/*
 * Describes an event block driven by a list of motion sensors. It exposes each sensor as a device
 * condition under its own block type. Equality, hash and text form use params alone.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.DorbeVioEventBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass
import app.device.model.MotionSensorDeviceModel

@JsonClass(generateAdapter = true)
class AsLongAsMotionDetectedEventBlock(
    override val params: MotionSensorsEventTypeParams
) : DorbeVioEventBlock<MotionSensorsEventTypeParams>("AsLongAsMotionDetectedEventBlock") {
    override val device: BlockType
        get() = BlockType.AsLongAsMotionDetectedEventBlock

    /**
     * Maps each listed sensor's deviceId to a MotionSensorDeviceModel, keeping list order. No
     * sensors gives no conditions.
     */
    override val conditions: List<MotionSensorDeviceModel>
        get() = params.motionSensors.map { MotionSensorDeviceModel(it.deviceId) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AsLongAsMotionDetectedEventBlock) return false


        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "AsLongAsMotionDetectedEventBlock(params=$params)"
    }

}
