/*
 * Declares the event block for a plug being torn off, linking it to its BlockType entry and
 * turning each plug in its params into a device condition.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.DorbeVioEventBlock
import com.squareup.moshi.JsonClass
import app.device.model.DeviceModel
import app.device.model.PlugDeviceModel
import app.automation.rules.BlockType

@JsonClass(generateAdapter = true)
data class PlugTearedOffEventBlock(override val params: PlugsEventTypeParams) :
    DorbeVioEventBlock<PlugsEventTypeParams>(BlockType.PlugTearedOffEventBlock.name) {
    override val device: BlockType get() = BlockType.PlugTearedOffEventBlock
    /**
     * One PlugDeviceModel per plug, built from its deviceId and rebuilt on each read.
     */
    override val conditions: List<DeviceModel> get() = params.plugs.map { PlugDeviceModel(it.deviceId) }
}
