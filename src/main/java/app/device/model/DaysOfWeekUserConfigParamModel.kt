/*
 * Block parameter holding a set of weekdays; equality and hashing cover both block keys and the
 * day set, so two instances match only when the same day bits are set.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.ParamType

class DaysOfWeekUserConfigParamModel(
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    val daysOfWeek: DaysOfWeekSet
) : BlockParamModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DaysOfWeekUserConfigParamModel) return false

        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        // BitSet equality compares the set bits, and the set is mutable, so changing it changes
        // equality and hash; don't mutate it while the instance sits in a hash-based collection.
        if (daysOfWeek != other.daysOfWeek) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + daysOfWeek.hashCode()
        return result
    }

    override fun toString(): String {
        return "DaysOfWeekUserConfigParamModel(blockType=$blockType, paramInstance=$paramInstance, daysOfWeek=$daysOfWeek)"
    }

}
