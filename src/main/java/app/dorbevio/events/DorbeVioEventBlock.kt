package app.dorbevio.events

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel

/**
 * Event block triggered by devices: its params name the devices, which it hands to the tunnel as
 * one device parameter.
 */
abstract class DorbeVioEventBlock<P>(type: String) : TypedBlock(type) {

    abstract val params: P

    /**
     * The block type the device parameter belongs to.
     */
    abstract val device: BlockType

    /**
     * The devices whose events trigger the block.
     */
    abstract val conditions: List<DeviceModel>

    /**
     * The parameter the devices are picked under: the door and motion sensors one unless a block
     * says otherwise.
     */
    open val sensorType: ParamType
        get() = ParamType.MOTION_DOOR_WINDOW_SENSOR1

    /**
     * A non-null blockType (the linked block the event stands for) takes precedence over device.
     */
    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> =
        listOf(DeviceUserConfigParamModel(blockType ?: device, sensorType, conditions))
}
