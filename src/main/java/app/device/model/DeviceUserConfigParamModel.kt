/*
 * Block parameter whose value is a list of devices, compared element by element with block type
 * and parameter instance.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.ParamType

class DeviceUserConfigParamModel(
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    val devices : List<DeviceModel>,
) : BlockParamModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceUserConfigParamModel) return false

        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        // List equality is order-sensitive and uses each device model's own equals, so the same
        // devices in a different order compare unequal, as do lists holding different model
        // classes.
        if (devices != other.devices) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + devices.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceUserConfigParamModel(blockType=$blockType, paramInstance=$paramInstance, devices=$devices)"
    }


}
