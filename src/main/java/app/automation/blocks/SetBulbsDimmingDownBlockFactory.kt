package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.SetBulbsDimmingDownActionBlock
import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.BulbsDimmingActionTypeParams

/**
 * Builds a dimming-down action on top of DimmingBlockFactoryBase, with block type, dimming level
 * and text fixed at construction. The level defaults to 10.
 */
internal class SetBulbsDimmingDownBlockFactory(
    override val blockType: BlockType = BlockType.SetBulbsDimmingDownActionBlock,
    override val dimmingLevel: Int = 10,
    override val text: String? = null
) : DimmingBlockFactoryBase<SetBulbsDimmingDownActionBlock>() {
    /**
     * The empty block has no bulbs but already carries the configured dimming level.
     */
    override fun createEmptyBlock() =
        SetBulbsDimmingDownActionBlock(BulbsDimmingActionTypeParams(emptyList(), dimmingLevel))

    override fun createBlock(userConfigParams: List<BlockParamModel>): SetBulbsDimmingDownActionBlock =
        SetBulbsDimmingDownActionBlock(buildDimmingParams(userConfigParams, blockType, text))
}
