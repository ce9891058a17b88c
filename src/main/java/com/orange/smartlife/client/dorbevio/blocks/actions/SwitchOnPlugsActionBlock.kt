/*
 * Declares an action block whose payload is PlugsActionTypeParams rather than
 * DevicesActionTypeParams. It reports BlockType.SwitchOnPlugsActionBlock and returns params from
 * getTypeParams.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.PlugsActionBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class SwitchOnPlugsActionBlock(
        val params: PlugsActionTypeParams
) : PlugsActionBlock("SwitchOnPlugsActionBlock") {
    override fun getSourceType(): BlockType = BlockType.SwitchOnPlugsActionBlock

    override fun getTypeParams(): PlugsActionTypeParams = this.params
}
