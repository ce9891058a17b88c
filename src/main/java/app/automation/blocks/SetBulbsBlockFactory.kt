/*
 * Builds a set-bulbs action that carries a state for each bulb selected under BULB1 for the
 * SetBulbsActionBlock type.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.blockparams.toBulbStates
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.BulbsStateParams

internal class SetBulbsBlockFactory : BlockParamsBase<SetBulbsActionBlock>() {
    override fun createEmptyBlock() = SetBulbsActionBlock(BulbsStateParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>): SetBulbsActionBlock =
        SetBulbsActionBlock(buildBulbsStateParams(userConfigParams))

    private fun buildBulbsStateParams(userConfigParams: List<BlockParamModel>): BulbsStateParams {
        // Passes on whatever list toBulbStates returns, empty included, without the empty-to-null
        // step used for sensors.
        val bulbs = buildBlocks(
            userConfigParams,
            BlockType.SetBulbsActionBlock,
            ParamType.BULB1
        )
            .toBulbStates()
        return BulbsStateParams(bulbs)
    }
}
