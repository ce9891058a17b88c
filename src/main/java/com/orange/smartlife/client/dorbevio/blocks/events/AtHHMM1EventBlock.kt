/*
 * Describes a scheduled event block whose params carry an hhmm1 time string. Besides equality, its
 * only behavior is turning that string into one time parameter model.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.dorbevio.events.TypedBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass
import app.device.model.HHMMUserConfigParamModel
import app.bulb.params.HourMinute
import app.bulb.params.ParamType

@JsonClass(generateAdapter = true)
class AtHHMM1EventBlock(
    val params: ScheduleEventTypeParams
) : TypedBlock("AtHHMM1EventBlock") {
    override fun getParamModels(blockType: BlockType?): List<HHMMUserConfigParamModel> {
        // Always returns a single HHMM1 model built from params.hhmm1 in the HourMinute parser's
        // time pattern. The blockType argument is not used.
        return listOf(HHMMUserConfigParamModel(BlockType.AtHHMM1EventBlock, ParamType.HHMM1, HourMinute.PARSER.parse(params.hhmm1)))
    }

    /**
     * Two blocks are equal when their params are equal. hashCode uses params alone, so it stays
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AtHHMM1EventBlock) return false


        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        return params.hashCode()
    }

    override fun toString(): String {
        return "AtHHMM1EventBlock(params=$params)"
    }
}
