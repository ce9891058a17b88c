/*
 * Builds the random switch-on action block by handing the user's config entries to the shared
 * device-params builder under the random block's own type.
 */
package app.automation.blocks

import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnDevicesWithRandomActionBlock

class SwitchOnDevicesWithRandomBlockFactory : DevicesBlockFactoryBase<SwitchOnDevicesWithRandomActionBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>) =
            SwitchOnDevicesWithRandomActionBlock(buildDevicesParams(userConfigParams, BlockType.SwitchOnDevicesWithRandomActionBlock))
}
