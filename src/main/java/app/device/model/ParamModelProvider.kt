/*
 * Supplies a list of block parameter models for an optional block type, null by default.
 */
package app.device.model

import app.automation.rules.BlockType

interface ParamModelProvider {
    fun getParamModels(blockType: BlockType? = null): List<BlockParamModel>
}
