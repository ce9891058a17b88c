package com.orange.smartlife.client.dorbevio.blocks.events

import app.automation.rules.BlockType
import app.bulb.params.HourMinute
import app.bulb.params.ParamType
import app.device.model.HHMMUserConfigParamModel
import app.dorbevio.events.TypedBlock
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FromHHMM1toHHMM2EventBlock(
    val params: ScheduleEventTypeParams
) : TypedBlock("FromHHMM1toHHMM2EventBlock") {

    /**
     * The type argument is ignored. Returns HHMM1 from hhmm1, then HHMM2 from hhmm2. Both are parsed
     * on every call, and a null hhmm2 throws NullPointerException.
     */
    override fun getParamModels(type: BlockType?): List<HHMMUserConfigParamModel> {
        return listOf(
            HHMMUserConfigParamModel(
                BlockType.FromHHMM1toHHMM2EventBlock,
                ParamType.HHMM1,
                HourMinute.PARSER.parse(params.hhmm1)
            ),
            HHMMUserConfigParamModel(
                BlockType.FromHHMM1toHHMM2EventBlock,
                ParamType.HHMM2,
                HourMinute.PARSER.parse(params.hhmm2!!)
            )
        )
    }
}
