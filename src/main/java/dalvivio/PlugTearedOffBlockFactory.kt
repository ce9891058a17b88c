package dalvivio

import app.automation.rules.BlockType
import app.blockparams.toDorbevioPlugs
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import com.orange.smartlife.client.dorbevio.blocks.events.PlugTearedOffEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.PlugsEventTypeParams

/**
 * Builds a plug-torn-off event block. blockType picks which block's PLUG1 param is read, and
 * typeParam is passed through unchanged, null by default.
 */
class PlugTearedOffBlockFactory(
    private val blockType: BlockType = BlockType.PlugTearedOffEventBlock,
    private val typeParam: String? = null
) : SensorEventBuilder<PlugTearedOffEventBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>) =
        PlugTearedOffEventBlock(buildParams(userConfigParams))

    private fun buildParams(userConfigParams: List<BlockParamModel>) =
        PlugsEventTypeParams(
            buildBlocks(userConfigParams, blockType, ParamType.PLUG1).toDorbevioPlugs(),
            typeParam
        )
}
