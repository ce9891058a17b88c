/*
 * Holds schedule parameters for an event block and exposes them as two user-config parameter
 * models, each tagged with this block's type. Of ScheduleEventTypeParams, only hhmm1 and mm2 are
 * read here.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import app.automation.rules.BlockType
import app.bulb.params.HourMinute
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.HHMMUserConfigParamModel
import app.device.model.MMUserConfigParamModel
import app.dorbevio.events.TypedBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FromHHMM1duringMM2EventBlock(
    val params: ScheduleEventTypeParams
) : TypedBlock("FromHHMM1duringMM2EventBlock") {

    /**
     * The type argument is ignored. The list is always the HHMM1 model followed by the MM2 model,
     * and mm2 is passed in as it is, without parsing.
     */
    override fun getParamModels(type: BlockType?): List<BlockParamModel> {
        // hhmm1 is parsed again on each call. A null mm2 throws NullPointerException.
        return listOf(
            HHMMUserConfigParamModel(
                BlockType.FromHHMM1duringMM2EventBlock,
                ParamType.HHMM1,
                HourMinute.PARSER.parse(params.hhmm1)
            ),
            MMUserConfigParamModel(
                BlockType.FromHHMM1duringMM2EventBlock,
                ParamType.MM2,
                params.mm2!!
            )
        )
    }
}
