/*
 * Block parameter carrying an hour-minute value, with hand-written value equality over block type,
 * parameter instance and hhmm.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.HourMinute
import app.bulb.params.ParamType

class HHMMUserConfigParamModel(
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    val hhmm: HourMinute
) : BlockParamModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HHMMUserConfigParamModel) return false

        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        // Delegates to HourMinute's equals, while hashCode below uses its hashCode, so both must
        // agree for these models to behave in sets and maps.
        if (hhmm != other.hhmm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + hhmm.hashCode()
        return result
    }

    override fun toString(): String {
        return "HHMMUserConfigParamModel(blockType=$blockType, paramInstance=$paramInstance, hhmm=$hhmm)"
    }

}
