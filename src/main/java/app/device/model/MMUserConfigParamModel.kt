/*
 * Pairs a block type and parameter type with an integer mm value.
 */
package app.device.model

import app.automation.rules.BlockType
import app.bulb.params.ParamType

data class MMUserConfigParamModel(
	override val blockType: BlockType,
	override val paramInstance: ParamType,
	val mm: Int
) : BlockParamModel
