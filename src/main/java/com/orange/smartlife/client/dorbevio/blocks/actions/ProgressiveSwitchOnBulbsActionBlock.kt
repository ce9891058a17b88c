/*
 * Declares an action block that switches bulbs on progressively, and exposes its bulbs as the
 * device list of one parameter model. getParamModels passes params.bulbs to buildBulbTargets,
 * which turns each DorbevioBulb into a BulbDeviceModel carrying its id, usage, brightness and
 * light mode.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import action.blocks.BaseActionBlock
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbParams
import com.squareup.moshi.JsonClass
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.BulbDeviceModel
import app.device.model.BulbUsage
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.LightSetting
import app.automation.rules.BlockType

@JsonClass(generateAdapter = true)
data class ProgressiveSwitchOnBulbsActionBlock(
    val params: BulbsActionTypeParams
) : BaseActionBlock(ProgressiveSwitchOnBulbsActionBlock::class.java.simpleName) {

    /**
     * The blockType argument is ignored; the model is always tagged
     * ProgressiveSwitchOnBulbsActionBlock.
     */
    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> {
        return listOf(
            DeviceUserConfigParamModel(
                blockType = BlockType.ProgressiveSwitchOnBulbsActionBlock,
                paramInstance = ParamType.BULB1,
                devices = buildBulbTargets(params.bulbs)
            )
        )
    }

    private fun buildBulbTargets(list: List<DorbevioBulb>): List<DeviceModel> {
        // Bulbs map one-to-one in their original order. Usage is converted by going through its
        // toString text into BulbUsage.fromName. Colour params become hue and saturation, and
        // white params become a temperature.
        return list.map { dorbevioBulb ->
            BulbDeviceModel(
                deviceId = dorbevioBulb.deviceId,
                usage = BulbUsage.fromName(dorbevioBulb.usage.toString()),
                brightness = dorbevioBulb.brightness,
                mode = when (val modeParams = dorbevioBulb.modeParams) {
                    is DorbevioBulbParams.Color -> LightSetting.ColorSetting(
                        hue = modeParams.hue,
                        saturation = modeParams.saturation
                    )

                    is DorbevioBulbParams.White -> LightSetting.WhiteSetting(
                        modeParams.temperature
                    )

                    // A bulb with no mode params ends up with a null mode.
                    null -> null
                }
            )
        }
    }
}
