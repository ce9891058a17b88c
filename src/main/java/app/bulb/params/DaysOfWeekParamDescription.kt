/*
 * Describes a days-of-week parameter for a rule block: its block type, parameter slot, titles and
 * an optional default day set. Acting as a ConfigFilter, it accepts a configured value only when
 * at least one day is chosen. Equality and hashing cover all five fields, so descriptions built
 * from the same arguments are interchangeable as map keys or list entries.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import app.device.model.DaysOfWeekSet
import app.device.model.DaysOfWeekUserConfigParamModel
import app.screen.model.ConfigFilter

class DaysOfWeekParamDescription(
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String,
    override val recapLabel: String = "",
    val defaultValue: DaysOfWeekSet? = null,
) : ParamDescription, ConfigFilter {

    /**
     * The unchecked cast throws ClassCastException if any other BlockParamModel subtype is passed;
     * a matching model with an empty day set is rejected.
     */
    override fun matches(value: BlockParamModel) =
        !(value as DaysOfWeekUserConfigParamModel).daysOfWeek.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DaysOfWeekParamDescription) return false

        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        if (tunnelTitle != other.tunnelTitle) return false
        if (recapLabel != other.recapLabel) return false
        // Two descriptions that differ only in their optional default are unequal, including null
        // versus a set.
        if (defaultValue != other.defaultValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + tunnelTitle.hashCode()
        result = 31 * result + recapLabel.hashCode()
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DaysOfWeekParamDescription(blockType=$blockType, paramInstance=$paramInstance, tunnelTitle=$tunnelTitle, recapLabel=$recapLabel, defaultValue=$defaultValue)"
    }
}
