/*
 * Builds the doors-opened event block from the door and window sensors selected for this block
 * type, which SensorEventBuilder converts to door sensors; no delay is read.
 */
package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.DoorsOpenedEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class DoorsOpenedBuilder : SensorEventBuilder<DoorsOpenedEventBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): DoorsOpenedEventBlock {
        return DoorsOpenedEventBlock(
            createDoorSensorsParams(userConfigParams, BlockType.DoorsOpenedEventBlock)
        )
    }
}
