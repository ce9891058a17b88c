/*
 * Builds the at-HHMM1 schedule event block by reading the HHMM1 time entry for this block type
 * through BlockParamsBase.readTimeText and using it as the schedule's start, which is the only
 * schedule field set here.
 */
package dalvivio

import app.blockparams.BlockParamsBase
import com.orange.smartlife.client.dorbevio.blocks.events.AtHHMM1EventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams
import app.device.model.BlockParamModel
import app.bulb.params.ParamType
import app.automation.rules.BlockType

class AtHHMM1Builder : BlockParamsBase<AtHHMM1EventBlock>() {
    
    override fun createBlock(
        userConfigParams: List<BlockParamModel>
    ): AtHHMM1EventBlock {
        val time = readTimeText(userConfigParams, BlockType.AtHHMM1EventBlock, ParamType.HHMM1)
        return AtHHMM1EventBlock(ScheduleEventTypeParams(start = time))
    }
}
