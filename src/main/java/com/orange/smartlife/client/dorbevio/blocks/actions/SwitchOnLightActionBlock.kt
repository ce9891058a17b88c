/*
 * Declares an action block holding DevicesActionTypeParams, with source type
 * BlockType.SwitchOnLightActionBlock. getTypeParams returns the params property itself, so both
 * views share one instance.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.DevicesActionBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class SwitchOnLightActionBlock(
    val params: DevicesActionTypeParams
) : DevicesActionBlock("SwitchOnLightActionBlock") {

  override fun getSourceType(): BlockType = BlockType.SwitchOnLightActionBlock

  override fun getTypeParams(): DevicesActionTypeParams = this.params
}
