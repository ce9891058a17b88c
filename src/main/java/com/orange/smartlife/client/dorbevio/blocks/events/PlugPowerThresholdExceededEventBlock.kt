/*
 * Declares the event block for a plug power threshold being exceeded, tying it to its BlockType
 * entry and the PLUG1 sensor type and exposing the plugs in its params as device conditions.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.DorbeVioEventBlock
import com.squareup.moshi.JsonClass
import app.device.model.DeviceModel
import app.device.model.PlugDeviceModel
import app.automation.rules.BlockType
import app.bulb.params.ParamType

@JsonClass(generateAdapter = true)
data class PlugPowerThresholdExceededEventBlock(override val params: PlugsAndPowerThresholdEventTypeParams) :
    DorbeVioEventBlock<PlugsAndPowerThresholdEventTypeParams>(BlockType.PlugPowerThresholdExceededEventBlock.name) {
    override val device: BlockType get() = BlockType.PlugPowerThresholdExceededEventBlock
    override val sensorType: ParamType get() = ParamType.PLUG1
    /**
     * Each plug entry becomes one PlugDeviceModel from its deviceId alone; as a getter it rebuilds
     * the list on every access, and no plugs means no conditions.
     */
    override val conditions: List<DeviceModel> get() = params.plugs.map { PlugDeviceModel(it.deviceId) }
}
