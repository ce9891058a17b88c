/*
 * Builds a StartBetweenHHMM1andHHMM2WeeklyConditionBlock from the user's block parameters through
 * the builder inherited from WeeklyScheduleParams, tagged with the matching BlockType.
 */
package dalmetor

import app.blockparams.WeeklyScheduleParams
import com.orange.smartlife.client.dorbevio.blocks.conditions.StartBetweenHHMM1andHHMM2WeeklyConditionBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class StartBetweenHHMM1andHHMM2WeeklyConditionFactory : WeeklyScheduleParams<StartBetweenHHMM1andHHMM2WeeklyConditionBlock>() {
    /**
     * The list given to the block always holds exactly one schedule.
     */
    override fun createBlock(userConfigParams: List<BlockParamModel>): StartBetweenHHMM1andHHMM2WeeklyConditionBlock =
        StartBetweenHHMM1andHHMM2WeeklyConditionBlock(
            listOf(buildWeeklyScheduleParams(userConfigParams, BlockType.StartBetweenHHMM1andHHMM2WeeklyConditionBlock)),
        )
}
