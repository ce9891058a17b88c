package app.automation.blocks

import action.blocks.DevicesActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.blockparams.toDorbevioBulbs
import app.blockparams.toDorbevioPlugs
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.DevicesActionTypeParams

/**
 * Shared logic for actions that act on a mixed list of plugs and bulbs read from a
 * `PLUG_BULB1` device config. Empty plug or bulb lists are passed on as null.
 */
abstract class DevicesBlockFactoryBase<B : DevicesActionBlock> : BlockParamsBase<B>() {
    protected fun buildDevicesParams(
            userConfigParams: List<BlockParamModel>,
            blockType: BlockType,
            text: String? = null
    ): DevicesActionTypeParams {
        val devices = buildBlocks(userConfigParams, blockType, ParamType.PLUG_BULB1)
        // An empty list becomes null, not an empty list. For example, two plugs and no bulbs give
        // plugs of size two and bulbs null.
        val plugs = devices.toDorbevioPlugs().takeIf { it.isNotEmpty() }
        val bulbs = devices.toDorbevioBulbs().takeIf { it.isNotEmpty() }
        return DevicesActionTypeParams(plugs, bulbs, text)
    }
}
