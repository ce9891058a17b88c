/*
 * Builds switch-on-devices action blocks: either an empty one with default device params, or one
 * whose params the shared base builds from the user's config entries.
 */
package app.automation.blocks

import app.automation.rules.BlockType
import com.orange.smartlife.client.dorbevio.blocks.actions.DevicesActionTypeParams
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnDevicesActionBlock
import app.device.model.BlockParamModel

/**
 * blockType and param are passed straight to buildDevicesParams, so one factory can serve another
 * block type; the defaults give the plain switch-on block with a null param.
 */
class SwitchOnDevicesBlockFactory(private val blockType: BlockType = BlockType.SwitchOnDevicesActionBlock,
                                  private val param: String? = null) : DevicesBlockFactoryBase<SwitchOnDevicesActionBlock>() {

    override fun createEmptyBlock() = SwitchOnDevicesActionBlock(DevicesActionTypeParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>) =
            SwitchOnDevicesActionBlock(buildDevicesParams(userConfigParams, blockType, param))
}
