package scheduling

import com.orange.smartlife.client.dorbevio.blocks.conditions.BetweenHHMM1andHHMM2ConditionBlock
import com.orange.smartlife.client.dorbevio.blocks.conditions.BetweenHHMM1andHHMM2WeeklyConditionBlock
import com.orange.smartlife.client.dorbevio.blocks.conditions.StartBetweenHHMM1andHHMM2ConditionBlock
import com.orange.smartlife.client.dorbevio.blocks.conditions.StartBetweenHHMM1andHHMM2WeeklyConditionBlock

/**
 * Maps the condition block type names to their classes
 */
val blockClasses = mapOf<String, Class<out BaseBlock>>(
    "BetweenHHMM1andHHMM2WeeklyConditionBlock" to
            BetweenHHMM1andHHMM2WeeklyConditionBlock::class.java,
    "StartBetweenHHMM1andHHMM2WeeklyConditionBlock" to
            StartBetweenHHMM1andHHMM2WeeklyConditionBlock::class.java,
    "BetweenHHMM1andHHMM2ConditionBlock" to
            BetweenHHMM1andHHMM2ConditionBlock::class.java,
    "StartBetweenHHMM1andHHMM2ConditionBlock" to
            StartBetweenHHMM1andHHMM2ConditionBlock::class.java,
)
