/*
 * Builds the as-long-as-any-door-opened event block from the door and window sensors the user
 * picked plus the MM2 delay, both read by SensorEventBuilder.createDoorSensorsAndDelayParams under
 * this block's type.
 */
package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.AsLongAsAnyDoorOpenedEventBlock
import app.device.model.BlockParamModel
import app.automation.rules.BlockType

class AsLongAsAnyDoorOpenedBuilder : SensorEventBuilder<AsLongAsAnyDoorOpenedEventBlock>() {

    override fun createBlock(userConfigParams: List<BlockParamModel>): AsLongAsAnyDoorOpenedEventBlock {
        return AsLongAsAnyDoorOpenedEventBlock(
            createDoorSensorsAndDelayParams(
                userConfigParams,
                BlockType.AsLongAsAnyDoorOpenedEventBlock
            )
        )
    }

}
