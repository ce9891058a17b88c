/*
 * Builds the weekly from-HHMM1-to-HHMM2 event block; the inherited WeeklyScheduleParams helper
 * produces one weekly schedule from the config, and that schedule is wrapped in a one-element
 * list.
 */
package dalvivio

import app.blockparams.WeeklyScheduleParams
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2WeeklyEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class FromHHMM1toHHMM2WeeklyBuilder : WeeklyScheduleParams<FromHHMM1toHHMM2WeeklyEventBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>): FromHHMM1toHHMM2WeeklyEventBlock {
        return FromHHMM1toHHMM2WeeklyEventBlock(
            listOf(buildWeeklyScheduleParams(userConfigParams, BlockType.FromHHMM1toHHMM2WeeklyEventBlock)))
    }
}
