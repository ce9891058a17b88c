/*
 * Describes a label parameter with no block type and the LABEL param type by default; as a config
 * filter it accepts a label model only when its name contains non-whitespace text.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.device.model.BlockParamModel
import app.device.model.LabelUserConfigParamModel
import app.params.Indexed
import app.screen.model.ConfigFilter

data class LabelParamDescription(
    override val index: Int,
    override val blockType: BlockType = BlockType.None,
    override val paramInstance: ParamType = ParamType.LABEL,
    override val tunnelTitle: String = "",
    override val recapLabel: String = "",
    val defaultValue: String? = null
) : ParamDescription, Indexed, ConfigFilter {

    override fun matches(value: BlockParamModel): Boolean {
        // The unchecked cast throws ClassCastException for any other model type, so only label
        // models may be passed here.
        value as LabelUserConfigParamModel
        return value.name.isNotBlank()
    }
}
