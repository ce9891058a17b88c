package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.AnyDoorStillOpenedAfterDelayEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

/**
 * Door sensors plus the MM2 delay in seconds, the same params shape as
 * DoorStillOpenedAfterDelayBuilder.
 */
class AnyDoorStillOpenedAfterDelayBuilder : SensorEventBuilder<AnyDoorStillOpenedAfterDelayEventBlock>()
{
    override fun createBlock(userConfigParams: List<BlockParamModel>): AnyDoorStillOpenedAfterDelayEventBlock {
        return AnyDoorStillOpenedAfterDelayEventBlock(createDoorSensorsAndDelayParams(userConfigParams,
                BlockType.AnyDoorStillOpenedAfterDelayEventBlock))
    }
}
