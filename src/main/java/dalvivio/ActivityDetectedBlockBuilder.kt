/*
 * Builds the activity-detected event block from the user's configuration, using
 * SensorEventBuilder's shared sensor parameters, in which an empty door or motion sensor list
 * becomes null.
 */
package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.ActivityDetectedEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class ActivityDetectedBlockBuilder : SensorEventBuilder<ActivityDetectedEventBlock>() {
    override fun createBlock(userConfigParams: List<BlockParamModel>): ActivityDetectedEventBlock {
        return ActivityDetectedEventBlock (
            createSensorsParams(userConfigParams, BlockType.ActivityDetectedEventBlock),
        )
    }
}
