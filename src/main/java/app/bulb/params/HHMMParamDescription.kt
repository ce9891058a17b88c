/*
 * Describes an hour-and-minute parameter for a rule block. It holds an index, block type, slot,
 * titles, a list of suggested times and an optional default HourMinute. It is Indexed and acts as
 * a ConfigFilter. Equality and hashing cover every field, comparing the suggestion list element by
 * element through HourMinute's value equality.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.params.Indexed
import app.screen.model.ConfigFilter

class HHMMParamDescription(
    override val index: Int = Int.MIN_VALUE,
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String,
    override val recapLabel: String = "",
    val tunnelSuggestedHours: List<HourMinute> = emptyList(),
    val defaultValue: HourMinute? = null,
) : ParamDescription, Indexed, ConfigFilter {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is HHMMParamDescription) return false

        if (index != other.index) return false
        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        if (tunnelTitle != other.tunnelTitle) return false
        if (recapLabel != other.recapLabel) return false
        // List equality is order-sensitive, so the same suggested times in a different order make
        // the descriptions unequal.
        if (tunnelSuggestedHours != other.tunnelSuggestedHours) return false
        if (defaultValue != other.defaultValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + tunnelTitle.hashCode()
        result = 31 * result + recapLabel.hashCode()
        result = 31 * result + tunnelSuggestedHours.hashCode()
        // A null default adds 0, while an empty suggestion list still adds the empty list's hash
        // of 1.
        result = 31 * result + (defaultValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HHMMParamDescription(index=$index, blockType=$blockType, paramInstance=$paramInstance, tunnelTitle=$tunnelTitle, recapLabel=$recapLabel, tunnelSuggestedHours=$tunnelSuggestedHours, defaultValue=$defaultValue)"
    }
}
