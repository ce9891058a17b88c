/*
 * Wraps ThermostatsActionTypeParams as a ToggleThermoModeActionBlock; the annotation makes Moshi
 * use the hand-written ToggleThermoModeActionBlockJsonAdapter in this package.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.ThermostatsActionBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleThermoModeActionBlock(
    val params: ThermostatsActionTypeParams
) : ThermostatsActionBlock("ToggleThermoModeActionBlock") {
    override fun getSourceType(): BlockType = BlockType.ToggleThermoModeActionBlock

    override fun getTypeParams(): ThermostatsActionTypeParams = params
}
