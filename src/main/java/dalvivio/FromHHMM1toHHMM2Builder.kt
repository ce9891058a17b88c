/*
 * Builds the from-HHMM1-to-HHMM2 event block by passing the result of the inherited
 * TimeRangeParams.buildTimeRangeParams, read under this block's type, straight into the block.
 */
package dalvivio

import app.blockparams.TimeRangeParams
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2EventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class FromHHMM1toHHMM2Builder : TimeRangeParams<FromHHMM1toHHMM2EventBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>): FromHHMM1toHHMM2EventBlock {
        return FromHHMM1toHHMM2EventBlock(buildTimeRangeParams(userConfigParams, BlockType.FromHHMM1toHHMM2EventBlock))
    }
}
