/*
 * Describes a thermostat energy-mode parameter for a rule block. It has a position index, block
 * type, parameter slot, optional titles and a required default ThermostatMode. It implements
 * Indexed through the index field and is also usable as a ConfigFilter. Equality and hashing cover
 * every field, including the index.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.device.model.ThermostatMode
import app.params.Indexed
import app.screen.model.ConfigFilter

class EnergyModeParamDescription(
    override val index: Int = Int.MIN_VALUE,
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String = "",
    override val recapLabel: String = "",
    val defaultValue: ThermostatMode,
) : ParamDescription, Indexed, ConfigFilter {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EnergyModeParamDescription) return false

        // The index takes part in equality, so two descriptions that are otherwise identical but
        // placed at different positions are unequal.
        if (index != other.index) return false
        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        if (tunnelTitle != other.tunnelTitle) return false
        if (recapLabel != other.recapLabel) return false
        if (defaultValue != other.defaultValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds all six fields with 31, starting from the raw index value; the default mode's hash
        // always contributes because the field is non-null.
        var result = index
        result = 31 * result + blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + tunnelTitle.hashCode()
        result = 31 * result + recapLabel.hashCode()
        result = 31 * result + defaultValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnergyModeParamDescription(index=$index, blockType=$blockType, paramInstance=$paramInstance, tunnelTitle=$tunnelTitle, recapLabel=$recapLabel, defaultValue=$defaultValue)"
    }
}
