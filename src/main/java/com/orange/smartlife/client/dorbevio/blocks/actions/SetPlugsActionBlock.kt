/*
 * Plug action block whose JSON form is a single params object of PlugsActionTypeParams; it reports
 * SetPlugsActionBlock as its source type.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.PlugsActionBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPlugsActionBlock(val params: PlugsActionTypeParams) : PlugsActionBlock("SetPlugsActionBlock") {

    override fun isReady(): Boolean {
        return params.plugs.isEmpty()
    }

    override fun getSourceType(): BlockType {
        return BlockType.SetPlugsActionBlock
    }

    /**
     * Returns the stored params object itself, not a copy.
     */
    override fun getTypeParams(): PlugsActionTypeParams = params
}
