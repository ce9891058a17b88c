/*
 * Common keys for a user-set parameter of a rule block.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.ParamDescription
import app.bulb.params.ParamType

sealed interface BlockParamModel {
    val blockType: BlockType
    val paramInstance: ParamType

    /**
     * True only when both block type and instance match; the value each implementation holds is
     * ignored.
     */
    fun matches(paramDesc: ParamDescription) : Boolean {
        return (paramDesc.blockType == blockType
                && paramDesc.paramInstance == paramInstance)
    }
}
