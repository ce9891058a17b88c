/*
 * Builds a set-plugs action from the plugs chosen under PLUG1 for the SetPlugsActionBlock type.
 */
package app.automation.blocks

import com.orange.smartlife.client.dorbevio.blocks.actions.SetPlugsActionBlock
import app.automation.rules.BlockType
import app.blockparams.BlockParamsBase
import app.blockparams.toDorbevioPlugs
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.PlugsActionTypeParams

internal class SetPlugsBlockFactory : BlockParamsBase<SetPlugsActionBlock>() {
    /**
     * The empty block wraps PlugsActionTypeParams built with its default arguments.
     */
    override fun createEmptyBlock() = SetPlugsActionBlock(PlugsActionTypeParams())

    override fun createBlock(userConfigParams: List<BlockParamModel>): SetPlugsActionBlock =
        SetPlugsActionBlock(buildPlugsParams(userConfigParams))

    private fun buildPlugsParams(userConfigParams: List<BlockParamModel>): PlugsActionTypeParams {
        // Plugs are read under PLUG1, not PLUG_BULB1 as in the mixed devices factory, and an empty
        // result stays an empty list.
        val plugs = buildBlocks(
            userConfigParams,
            BlockType.SetPlugsActionBlock,
            ParamType.PLUG1
        )
            .toDorbevioPlugs()
        return PlugsActionTypeParams(plugs)
    }
}
