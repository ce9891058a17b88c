/*
 * Builds a BetweenHHMM1andHHMM2ConditionBlock from the user's configured block parameters. It
 * passes them, with the matching BlockType tag, to the builder inherited from TimeRangeParams and
 * wraps the result.
 */
package dalmetor

import app.blockparams.TimeRangeParams
import com.orange.smartlife.client.dorbevio.blocks.conditions.BetweenHHMM1andHHMM2ConditionBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class BetweenHHMM1andHHMM2ConditionFactory : TimeRangeParams<BetweenHHMM1andHHMM2ConditionBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): BetweenHHMM1andHHMM2ConditionBlock =
        BetweenHHMM1andHHMM2ConditionBlock(
            buildTimeRangeParams(userConfigParams, BlockType.BetweenHHMM1andHHMM2ConditionBlock),
        )
}
