/*
 * Wraps DevicesActionTypeParams as an action block named SwitchOffDevicesActionBlock, which
 * reports BlockType.SwitchOffDevicesActionBlock. It returns its private params through
 * getTypeParams, which the JSON adapter also uses.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.DevicesActionBlock
import com.squareup.moshi.JsonClass
import app.automation.rules.BlockType

@JsonClass(generateAdapter = true)
data class SwitchOffDevicesActionBlock(
    private val params: DevicesActionTypeParams
) : DevicesActionBlock("SwitchOffDevicesActionBlock") {

    override fun getSourceType() = BlockType.SwitchOffDevicesActionBlock
    override fun getTypeParams(): DevicesActionTypeParams = params
}
