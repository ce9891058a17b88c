/*
 * Builds a progressive switch-on action from the bulbs selected under BULB1, looked up with the
 * ProgressiveSwitchOnBulbsActionBlock type. The empty block falls back to params built with
 * default arguments.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.ProgressiveSwitchOnBulbsActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.blockparams.toDorbevioBulbs
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.BulbsActionTypeParams

internal class ProgressiveSwitchOnBulbsBlockFactory(blockType: BlockType = BlockType.SwitchOnDevicesActionBlock) :
    BlockParamsBase<ProgressiveSwitchOnBulbsActionBlock>() {
    override fun createEmptyBlock() = ProgressiveSwitchOnBulbsActionBlock(BulbsActionTypeParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>): ProgressiveSwitchOnBulbsActionBlock =
        ProgressiveSwitchOnBulbsActionBlock(buildBulbsParams(userConfigParams))

    private fun buildBulbsParams(userConfigParams: List<BlockParamModel>): BulbsActionTypeParams {
        // The lookup uses a fixed block type, and the result is passed on as it is. Unlike the
        // sensor factory, an empty bulb list stays an empty list and is not turned into null.
        val bulbs = buildBlocks(
            userConfigParams,
            BlockType.ProgressiveSwitchOnBulbsActionBlock,
            ParamType.BULB1
        )
            .toDorbevioBulbs()
        return BulbsActionTypeParams(bulbs)
    }
}
