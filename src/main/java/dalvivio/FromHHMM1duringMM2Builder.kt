/*
 * Builds the from-HHMM1-during-MM2 event block; the inherited
 * ScheduleEventParams.buildScheduleEventParams reads and assembles the schedule parameters under
 * this block's type, and they go into the block unchanged.
 */
package dalvivio

import app.blockparams.ScheduleEventParams
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1duringMM2EventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class FromHHMM1duringMM2Builder : ScheduleEventParams<FromHHMM1duringMM2EventBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>): FromHHMM1duringMM2EventBlock {
      return FromHHMM1duringMM2EventBlock(buildScheduleEventParams(userConfigParams, BlockType.FromHHMM1duringMM2EventBlock))
    }
}
