package dalvivio

import com.orange.smartlife.client.dorbevio.blocks.events.ButtonPressedEventBlock
import com.orange.smartlife.client.dorbevio.blocks.events.SwitchButtonsBlockParams
import com.orange.smartlife.client.dorbevio.devices.SwitchButtonEvents
import com.orange.smartlife.client.dorbevio.devices.SwitchButtons
import app.device.model.BlockParamModel
import app.device.model.PelteTixDeviceModel
import app.bulb.params.ParamType
import app.automation.rules.BlockType

class ButtonPressedBuilder
        : SensorEventBuilder<ButtonPressedEventBlock>(){
    override fun createBlock(userConfigParams: List<BlockParamModel>): ButtonPressedEventBlock {
        // Only the first selected switch is used. first() throws on an empty selection, and the
        // cast throws if it is not a PelteTixDeviceModel.
        val sensor = buildBlocks(userConfigParams, BlockType.ButtonPressedEventBlock, ParamType.WALL_SWITCH)
            .first() as PelteTixDeviceModel
        return ButtonPressedEventBlock(
            SwitchButtonsBlockParams(
                SwitchButtons(
                    sensor.deviceId,
                    SwitchButtonEvents(SwitchButtonEvents.DEFAULT_SWITCH_BUTTON_EVENTS)
                )
            )
        )
    }
}
