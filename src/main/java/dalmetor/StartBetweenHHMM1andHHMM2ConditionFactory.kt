/*
 * Builds a StartBetweenHHMM1andHHMM2ConditionBlock by passing the user's block parameters and its
 * own BlockType tag to the builder inherited from TimeRangeParams, then wrapping the result.
 */
package dalmetor

import app.blockparams.TimeRangeParams
import com.orange.smartlife.client.dorbevio.blocks.conditions.StartBetweenHHMM1andHHMM2ConditionBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class StartBetweenHHMM1andHHMM2ConditionFactory : TimeRangeParams<StartBetweenHHMM1andHHMM2ConditionBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): StartBetweenHHMM1andHHMM2ConditionBlock =
        StartBetweenHHMM1andHHMM2ConditionBlock(
            buildTimeRangeParams(userConfigParams, BlockType.StartBetweenHHMM1andHHMM2ConditionBlock),
        )
}
