package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.DorbeVioEventBlock
import com.squareup.moshi.JsonClass
import app.device.model.DeviceModel
import app.automation.rules.BlockType
import sensors.ParamInstance

@JsonClass(generateAdapter = true)
data class PlugPowerThresholdExceededEventBlock(override val params: PlugsAndPowerThresholdEventTypeParams) :
    DorbeVioEventBlock<PlugsAndPowerThresholdEventTypeParams>(BlockType.PlugPowerThresholdExceededEventBlock.name) {
    override fun getDevice(): BlockType = BlockType.PlugPowerThresholdExceededEventBlock
    /**
     * The sensor type is the same for every instance, however many plugs params lists.
     */
    override fun getSensorType(): ParamInstance = ParamInstance.PLUG1
    /**
     * One condition per plug, keyed only by deviceId; an empty plug list gives no conditions.
     */
    override fun getConditions(): List<DeviceModel> = params.plugs.map { DeviceModel(it.deviceId) }
}
