/*
 * Event block carrying door sensors plus a delay. It turns the delay into an extra
 * user-configurable param model and turns each sensor into one DoorSensorDeviceModel condition.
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
data class DoorStillOpenedAfterDelayEventBlock(
	override val params: DoorSensorsAndDelayEventTypeParams
) : DorbeVioEventBlock<DoorSensorsAndDelayEventTypeParams>("DoorStillOpenedAfterDelayEventBlock") {

	override val device: BlockType
		get() = BlockType.DoorStillOpenedAfterDelayEventBlock


	/**
	 * Appends one MMUserConfigParamModel built from delayAfterSeconds to the parent's list.
	 * blockType is only passed on to the parent.
	 */
	override fun getParamModels(blockType: BlockType?): List<BlockParamModel> =
		super.getParamModels(blockType) +
			MMUserConfigParamModel(
				BlockType.DoorStillOpenedAfterDelayEventBlock,
				ParamType.MM2,
				params.delayAfterSeconds
			)

	/**
	 * Recomputed on every read from params.doorSensors; an empty sensor list gives no conditions.
	 */
	override val conditions: List<DoorSensorDeviceModel>
		get() = params.doorSensors.map {
			DoorSensorDeviceModel(it.deviceId)
		}

}
