/*
 * Builds ScheduleEventTypeParams for typed event blocks from the HHMM1 time text and the MM2
 * integer, both read through the BlockParamsBase helpers.
 */
package app.blockparams

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.dorbevio.events.TypedBlock
import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams

abstract class ScheduleEventParams<B :TypedBlock> : BlockParamsBase<B>() {

    /**
     * The time is passed first and the MM2 count second.
     */
    protected fun buildScheduleEventParams(userConfigParams: List<BlockParamModel>, blockType: BlockType): ScheduleEventTypeParams {
        return ScheduleEventTypeParams(
            readTimeText(userConfigParams, blockType, ParamType.HHMM1),
            readIntParam(userConfigParams, blockType, ParamType.MM2)
        )
    }
}
