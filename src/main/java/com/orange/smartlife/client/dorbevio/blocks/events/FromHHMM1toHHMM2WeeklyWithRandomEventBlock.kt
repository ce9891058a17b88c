/*
 * Describes a weekly time-window event block as a JSON-serializable data class whose block type
 * name comes from its BlockType entry and whose parameter models are built from its params list.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.TypedBlock
import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonClass
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

@JsonClass(generateAdapter = true)
data class FromHHMM1toHHMM2WeeklyWithRandomEventBlock(val params: List<WeeklyScheduleTypeParams>) :
    TypedBlock(BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock.name) {
    /**
     * Only the first params entry is converted; later entries are ignored, and an empty list
     * yields an empty model list rather than an error.
     */
    override fun getParamModels(entity: BlockType?): List<BlockParamModel> =
        params.firstOrNull()?.toBlockValues(BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock) ?: emptyList()
}
