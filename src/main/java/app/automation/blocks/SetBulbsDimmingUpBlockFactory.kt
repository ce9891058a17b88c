package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsDimmingUpActionBlock
import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.BulbsDimmingActionTypeParams

/**
 * Builds a dimming-up action through DimmingBlockFactoryBase, with block type, level and optional
 * text set in the constructor. The level defaults to 10.
 */
internal class SetBulbsDimmingUpBlockFactory(
    override val blockType: BlockType = BlockType.SetBulbsDimmingUpActionBlock,
    override val dimmingLevel: Int = 10,
    override val text: String? = null
) : DimmingBlockFactoryBase<SetBulbsDimmingUpActionBlock>() {
    /**
     * Even with no bulbs, the empty block keeps the level set at construction.
     */
    override fun createEmptyBlock() =
        SetBulbsDimmingUpActionBlock(BulbsDimmingActionTypeParams(emptyList(), dimmingLevel))

    override fun createBlock(userConfigParams: List<BlockParamModel>): SetBulbsDimmingUpActionBlock =
        SetBulbsDimmingUpActionBlock(buildDimmingParams(userConfigParams, blockType, text))
}
