/*
 * Block parameter carrying a user-entered name, compared together with block type and parameter
 * instance.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.ParamType

class LabelUserConfigParamModel(
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    val name: String
) : BlockParamModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelUserConfigParamModel) return false

        if (blockType != other.blockType) return false
        if (paramInstance != other.paramInstance) return false
        // String comparison is exact and case-sensitive, so names differing only in case or
        // surrounding spaces count as different parameters and hash differently.
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockType.hashCode()
        result = 31 * result + paramInstance.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelUserConfigParamModel(blockType=$blockType, paramInstance=$paramInstance, name=$name)"
    }

}
