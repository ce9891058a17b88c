/*
 * Builds the door-still-opened-after-delay event block and leaves all parameter reading to
 * SensorEventBuilder.createDoorSensorsAndDelayParams under this block's type.
 * AsLongAsAnyDoorOpenedBuilder uses the same helper.
 */
package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.DoorStillOpenedAfterDelayEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class DoorStillOpenedAfterDelayBuilder
    : SensorEventBuilder<DoorStillOpenedAfterDelayEventBlock>(){

    // Reads the door sensors and the MM2 delay in seconds.
    override fun createBlock(userConfigParams: List<BlockParamModel>): DoorStillOpenedAfterDelayEventBlock {
        return DoorStillOpenedAfterDelayEventBlock(
            createDoorSensorsAndDelayParams(userConfigParams, BlockType.DoorStillOpenedAfterDelayEventBlock)
        )
    }
}
