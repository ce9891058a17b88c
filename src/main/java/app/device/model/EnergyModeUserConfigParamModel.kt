/*
 * Block parameter carrying a thermostat mode, compared by block type, parameter instance and mode.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.ParamType

class EnergyModeUserConfigParamModel(
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    val mode: ThermostatMode,
) : BlockParamModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnergyModeUserConfigParamModel) return false

        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        // Hash folds the three fields in the order equals checks them; equal block type and
        // parameter instance with a different mode give unequal instances and usually a different
        // hash.
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnergyModeUserConfigParamModel(blockType=$blockType, paramInstance=$paramInstance, mode=$mode)"
    }
}
