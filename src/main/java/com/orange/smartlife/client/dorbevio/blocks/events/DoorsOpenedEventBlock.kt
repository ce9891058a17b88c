/*
 * Wraps door-sensor parameters in an event block with a fixed block type and with sensor
 * conditions rebuilt on every read.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.automation.rules.BlockType
import app.device.model.DoorSensorDeviceModel
import app.dorbevio.events.DorbeVioEventBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoorsOpenedEventBlock(
    override val params: DoorSensorsEventTypeParams,
) : DorbeVioEventBlock<DoorSensorsEventTypeParams>("DoorsOpenedEventBlock") {

    override val device: BlockType
        get() = BlockType.DoorsOpenedEventBlock

    /**
     * Maps each listed sensor, in order, to a model built from its deviceId alone.
     */
    override val conditions: List<DoorSensorDeviceModel>
        get() = params.doorSensors.map { DoorSensorDeviceModel(it.deviceId) }
}
