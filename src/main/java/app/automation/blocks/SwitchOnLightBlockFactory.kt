/*
 * Builds the light switch-on action block from the user's config entries, read under the light
 * block type by the shared device-params builder.
 */
package app.automation.blocks

import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnLightActionBlock

/**
 * BlockFactory of light switch on action
 */
class SwitchOnLightBlockFactory : DevicesBlockFactoryBase<SwitchOnLightActionBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>) =
            SwitchOnLightActionBlock(buildDevicesParams(userConfigParams, BlockType.SwitchOnLightActionBlock))
}
