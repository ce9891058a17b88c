/*
 * Holds a list of weekly schedule parameters for an event block and builds its parameter models
 * from the first entry only.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import app.dorbevio.events.TypedBlock
import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FromHHMM1toHHMM2WeeklyEventBlock(
    val params: List<WeeklyScheduleTypeParams>
) : TypedBlock("FromHHMM1toHHMM2WeeklyEventBlock") {

    override fun getParamModels(type: BlockType?): List<BlockParamModel> {
        // An empty list yields no models, any entries after the first are ignored, and the type
        // argument is unused.
        return params.firstOrNull()?.toBlockValues(BlockType.FromHHMM1toHHMM2WeeklyEventBlock) ?: listOf()
    }
}
