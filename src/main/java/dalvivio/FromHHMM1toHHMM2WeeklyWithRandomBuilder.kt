/*
 * Builds the weekly with-random event block the same way FromHHMM1toHHMM2WeeklyBuilder does,
 * differing only in the block type used to pick config entries and the block class produced; the
 * list always holds one schedule.
 */
package dalvivio

import app.blockparams.WeeklyScheduleParams
import com.orange.smartlife.client.dorbevio.blocks.events.FromHHMM1toHHMM2WeeklyWithRandomEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class FromHHMM1toHHMM2WeeklyWithRandomBuilder : WeeklyScheduleParams<FromHHMM1toHHMM2WeeklyWithRandomEventBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>): FromHHMM1toHHMM2WeeklyWithRandomEventBlock {
        return FromHHMM1toHHMM2WeeklyWithRandomEventBlock(
            listOf(buildWeeklyScheduleParams(userConfigParams, BlockType.FromHHMM1toHHMM2WeeklyWithRandomEventBlock)))
    }
}
