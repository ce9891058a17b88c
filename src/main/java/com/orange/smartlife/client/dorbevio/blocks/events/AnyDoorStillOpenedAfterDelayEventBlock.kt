/*
 * An event block for doors still open after a delay, built from
 * DoorSensorsAndDelayEventTypeParams: each door sensor becomes a condition and the delay is
 * exposed as an extra parameter model.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.MMUserConfigParamModel
import app.dorbevio.events.DorbeVioEventBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnyDoorStillOpenedAfterDelayEventBlock (
    override val params: DoorSensorsAndDelayEventTypeParams
) : DorbeVioEventBlock<DoorSensorsAndDelayEventTypeParams>("AnyDoorStillOpenedAfterDelayEventBlock"
) {
    override val conditions get() = params.doorSensors.map { DoorSensorDeviceModel(it.deviceId) }

    override val device get() = BlockType.AnyDoorStillOpenedAfterDelayEventBlock

    // Adds the delay as a user config parameter
    override fun getParamModels(device: BlockType?): List<BlockParamModel> {
        // Parent models come first and the delay model last, tagged with this block's type and
        // ParamType.MM2, carrying delayAfterSeconds unchanged.
        return super.getParamModels(device) + 
                MMUserConfigParamModel(
                        BlockType.AnyDoorStillOpenedAfterDelayEventBlock,
                        ParamType.MM2,
                        params.delayAfterSeconds
                )
    }
}
