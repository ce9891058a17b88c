/*
 * Mirrors the switch-off block: wraps DevicesActionTypeParams as an action block named
 * SwitchOnDevicesActionBlock and reports BlockType.SwitchOnDevicesActionBlock. It returns its
 * private params through getTypeParams.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.DevicesActionBlock
import com.squareup.moshi.JsonClass
import app.automation.rules.BlockType

@JsonClass(generateAdapter = true)
data class SwitchOnDevicesActionBlock(
    private val params: DevicesActionTypeParams
) : DevicesActionBlock("SwitchOnDevicesActionBlock") {

    override fun getSourceType() = BlockType.SwitchOnDevicesActionBlock
    override fun getTypeParams(): DevicesActionTypeParams = params
}
