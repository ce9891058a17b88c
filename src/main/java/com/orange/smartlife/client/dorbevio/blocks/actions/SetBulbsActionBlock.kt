/*
 * Action block that carries bulb states and turns them into one parameter model, holding one
 * device model per bulb, for the set-bulbs block type.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.BaseActionBlock
import action.blocks.toBooleanState
import action.blocks.toBulbState
import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.BulbDeviceModel
import app.device.model.DeviceUserConfigParamModel
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetBulbsActionBlock(val params: BulbsStateParams) : BaseActionBlock("SetBulbsActionBlock") {

    override fun isReady(): Boolean {
        return params.bulbs.isEmpty()
    }

    /**
     * Always a single model under ParamType.BULB1, carrying the commands for every bulb.
     */
    override fun getParamModels(deviceType: BlockType?): List<BlockParamModel> {
        // deviceType is not consulted; the block type is fixed to SetBulbsActionBlock.
        return listOf(
            DeviceUserConfigParamModel(
                BlockType.SetBulbsActionBlock,
                ParamType.BULB1,
                buildBulbCommands(params.bulbs)
            )
        )
    }

    // Maps each bulb state to the device model sent with the block
    private fun buildBulbCommands(bulbs: List<DorbevioBulbState>): List<BulbDeviceModel> {
        // Produces one BulbDeviceModel per input state, in list order; an empty bulb list yields
        // an empty command list.
        return bulbs.map {
            val id = it.deviceId
            val booleanState = toBooleanState(it)
            // Brightness and mode both come from the on part of the state, so both stay null when
            // it is null, while the on flag is derived from the whole state.
            val brightness = it.on?.brightness?.value
            val bulbState = it.on?.let { toBulbState(it) }
            BulbDeviceModel(
                deviceId = id,
                brightness = brightness,
                mode = bulbState,
                on = booleanState
            )
        }
    }
}
