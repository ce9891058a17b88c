/*
 * Builds the same ScheduleEventTypeParams type used for schedule events, but from two times: HHMM1
 * as the start and HHMM2 as the second value, both passed as text.
 */
package app.blockparams

import app.automation.rules.BlockType
import app.blocks.BaseBlock
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams

abstract class TimeRangeParams<B :BaseBlock> : BlockParamsBase<B>() {

    protected fun buildTimeRangeParams(userConfigParams: List<BlockParamModel>, blockType: BlockType): ScheduleEventTypeParams {
        return ScheduleEventTypeParams(
            readTimeText(userConfigParams, blockType, ParamType.HHMM1),
            readTimeText(userConfigParams, blockType, ParamType.HHMM2)
        )
    }
}
