package app.automation.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.blockparams.BlockParamsBase
import app.blockparams.toDorbevioPlugs
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.PlugsActionTypeParams
import com.orange.smartlife.client.dorbevio.blocks.actions.SwitchOnPlugsActionBlock

class SwitchOnPlugsBlockFactory : BlockParamsBase<SwitchOnPlugsActionBlock>() {

    /**
     * Plugs come from the PLUG1 entries of the switch-on-plugs block and are converted to the
     * dorbevio plug type the block expects.
     */
    private fun createPlugsParams(list: List<BlockParamModel>) = PlugsActionTypeParams(
            buildBlocks(list, BlockType.SwitchOnPlugsActionBlock, ParamType.PLUG1).toDorbevioPlugs())

    override fun createBlock(userConfigParams: List<BlockParamModel>) = SwitchOnPlugsActionBlock(createPlugsParams(userConfigParams))
}
