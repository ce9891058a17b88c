/*
 * Builds a plug power-threshold event block from the plugs the user selected; the constructor's
 * block type and label let one builder read config entries under another block type and tag the
 * result with an event id.
 */
package dalvivio

import app.blockparams.toDorbevioPlugs
import com.orange.smartlife.client.dorbevio.blocks.events.PlugPowerThresholdExceededEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.PlugsAndPowerThresholdEventTypeParams
import app.device.model.BlockParamModel
import app.bulb.params.ParamType
import app.automation.rules.BlockType

/**
 * blockType picks which config entries are read. A null label leaves eventId null.
 */
class PlugPowerThresholdExceededBuilder(private val blockType: BlockType = BlockType.PlugPowerThresholdExceededEventBlock,
                                        private val label: String? = null)
    : SensorEventBuilder<PlugPowerThresholdExceededEventBlock>() {

    private fun createPlugsParams(
        userConfigParams: List<BlockParamModel>): PlugsAndPowerThresholdEventTypeParams {

        return PlugsAndPowerThresholdEventTypeParams(
            plugs = buildBlocks(userConfigParams, blockType, ParamType.PLUG1).toDorbevioPlugs(),
            eventId = label
        )
    }

    override fun createBlock(userConfigParams: List<BlockParamModel>): PlugPowerThresholdExceededEventBlock {
        return PlugPowerThresholdExceededEventBlock(createPlugsParams(userConfigParams))
    }
}
