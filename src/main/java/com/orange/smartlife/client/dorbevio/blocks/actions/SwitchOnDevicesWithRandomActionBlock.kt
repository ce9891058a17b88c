/*
 * Declares an action block that carries DevicesActionTypeParams, reports
 * BlockType.SwitchOnDevicesWithRandomActionBlock as its source type and returns its params
 * unchanged from getTypeParams.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.DevicesActionBlock
import app.automation.rules.BlockType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchOnDevicesWithRandomActionBlock(
    val params: DevicesActionTypeParams
) : DevicesActionBlock("SwitchOnDevicesWithRandomActionBlock") {

  override fun getSourceType(): BlockType = BlockType.SwitchOnDevicesWithRandomActionBlock

  override fun getTypeParams(): DevicesActionTypeParams = params
}
