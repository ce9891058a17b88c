/*
 * Describes an event block whose params hold door sensors and a delay. It turns those params into
 * device conditions and into an extra delay parameter model. Equality, hash and text form depend
 * only on params.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.DorbeVioEventBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass
import app.device.model.BlockParamModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.MMUserConfigParamModel
import app.bulb.params.ParamType

@JsonClass(generateAdapter = true)
class AsLongAsAnyDoorOpenedEventBlock(
    override val params: DoorSensorsAndDelayEventTypeParams
) : DorbeVioEventBlock<DoorSensorsAndDelayEventTypeParams>("AsLongAsAnyDoorOpenedEventBlock") {
    override val device: BlockType
        get() = BlockType.AsLongAsAnyDoorOpenedEventBlock

    /**
     * Builds one DoorSensorDeviceModel per listed sensor from its deviceId. An empty sensor list
     * gives no conditions.
     */
    override val conditions: List<DoorSensorDeviceModel>
        get() = params.doorSensors.map { DoorSensorDeviceModel(it.deviceId) }

    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> {
        // Appends one MM2 model carrying delayAfterSeconds after the models the base class returns
        // for blockType.
        return super.getParamModels(blockType) + MMUserConfigParamModel(device, ParamType.MM2, params.delayAfterSeconds)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AsLongAsAnyDoorOpenedEventBlock) return false


        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "AsLongAsAnyDoorOpenedEventBlock(params=$params)"
    }

}
