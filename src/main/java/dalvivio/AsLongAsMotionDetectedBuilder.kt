/*
 * Builds the as-long-as-motion-detected event block: SensorEventBuilder reads the sensor entries
 * selected for this block type and converts them to motion sensors, which are then wrapped in the
 * block.
 */
package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.AsLongAsMotionDetectedEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class AsLongAsMotionDetectedBuilder : SensorEventBuilder<AsLongAsMotionDetectedEventBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): AsLongAsMotionDetectedEventBlock {
        return AsLongAsMotionDetectedEventBlock(
            createMotionSensorsParams(
                userConfigParams,
                BlockType.AsLongAsMotionDetectedEventBlock
            )
        )
    }
}
