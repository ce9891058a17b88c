/*
 * Holds shutter and awning states for an automation action and exposes them as a single
 * DeviceUserConfigParamModel of type SHUTTERS. The JSON adapter reads and writes params through
 * getParams because the property is private.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.BaseActionBlock
import action.blocks.toShutterItems
import com.orange.smartlife.client.dorbevio.devices.DorbevioShutterState
import com.squareup.moshi.JsonClass
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.bulb.params.ParamType
import app.automation.rules.BlockType
import app.automation.rules.DeviceType2

@JsonClass(generateAdapter = true)
data class SetShuttersActionBlock(
    private val params: ShuttersActionTypeParams
) : BaseActionBlock("SetShuttersActionBlock") {

    /**
     * Joins the two lists with roller shutters first, tagged SHUTTER, followed by awnings, tagged
     * AWNING.
     */
    private fun buildShutterItems(rollerShutters: List<DorbevioShutterState>?, awnings: List<DorbevioShutterState>?): List<DeviceModel> {
        return toShutterItems(rollerShutters, DeviceType2.SHUTTER) +
                toShutterItems(awnings, DeviceType2.AWNING)
    }


    /**
     * The type argument is not consulted, and the result always holds exactly one model built from
     * both lists.
     */
    override fun getParamModels(type: BlockType?): List<BlockParamModel> = listOf(

        DeviceUserConfigParamModel(
            BlockType.SetShuttersActionBlock,
            ParamType.SHUTTERS,
            buildShutterItems(params.rollerShutters, params.awnings)
        )
    )

    override fun isReady(): Boolean {
        return params.isEmpty()
    }

    fun getParams() = params
}
