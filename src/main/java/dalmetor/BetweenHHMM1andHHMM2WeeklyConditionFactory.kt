/*
 * Builds a BetweenHHMM1andHHMM2WeeklyConditionBlock from the user's block parameters by passing
 * them, tagged with the matching BlockType, to the builder inherited from WeeklyScheduleParams.
 */
package dalmetor

import app.blockparams.WeeklyScheduleParams
import com.orange.smartlife.client.dorbevio.blocks.conditions.BetweenHHMM1andHHMM2WeeklyConditionBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class BetweenHHMM1andHHMM2WeeklyConditionFactory : WeeklyScheduleParams<BetweenHHMM1andHHMM2WeeklyConditionBlock>() {
    /**
     * The block takes a list, but this factory always supplies exactly one schedule.
     */
    override fun createBlock(userConfigParams: List<BlockParamModel>): BetweenHHMM1andHHMM2WeeklyConditionBlock =
        BetweenHHMM1andHHMM2WeeklyConditionBlock(
            listOf(buildWeeklyScheduleParams(userConfigParams, BlockType.BetweenHHMM1andHHMM2WeeklyConditionBlock)),
        )
}
