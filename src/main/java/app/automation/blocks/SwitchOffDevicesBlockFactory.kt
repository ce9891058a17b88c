/*
 * Builds a switch-off action for the plugs and bulbs selected under PLUG_BULB1. It delegates to
 * DevicesBlockFactoryBase, with the block type and optional text fixed at construction.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOffDevicesActionBlock
import app.automation.rules.BlockType
import app.device.model.BlockParamModel

internal class SwitchOffDevicesBlockFactory(
    private val blockType: BlockType = BlockType.SwitchOffDevicesActionBlock,
    private val text: String? = null
) : DevicesBlockFactoryBase<SwitchOffDevicesActionBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): SwitchOffDevicesActionBlock =
        SwitchOffDevicesActionBlock(buildDevicesParams(userConfigParams, blockType, text))
}
