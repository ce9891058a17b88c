/*
 * Base for action blocks that target both plugs and bulbs. Subclasses provide
 * DevicesActionTypeParams and a fallback block type. getParamModels merges the plugs and bulbs
 * into a single PLUG_BULB1 parameter model, using toPlugAndBulbItems, which subclasses can also
 * call.
 */
package action.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BulbDeviceModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.LightSetting
import app.device.model.PlugDeviceModel
import com.orange.smartlife.client.dorbevio.blocks.actions.DevicesActionTypeParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug

abstract class DevicesActionBlock protected constructor(action: String) :
    BaseActionBlock(action) {

    abstract fun getTypeParams(): DevicesActionTypeParams
    abstract fun getSourceType(): BlockType

    /**
     * A non-null blockType overrides getSourceType(). getTypeParams() is called twice here, so
     * both calls are expected to return the same plugs and bulbs.
     */
    override fun getParamModels(blockType: BlockType?): List<DeviceUserConfigParamModel> =
        listOf(
            DeviceUserConfigParamModel(
                blockType ?: getSourceType(),
                ParamType.PLUG_BULB1,
                toPlugAndBulbItems(getTypeParams().plugs, getTypeParams().bulbs)
            )
        )
    
    override fun isReady(): Boolean {
        return getTypeParams().hasNoDevices()
    }
    
    /**
     * Either list may be null and is then skipped; with both null the result is an empty list.
     */
    protected fun toPlugAndBulbItems(
        plugs: List<DorbevioPlug>?,
        bulbs: List<DorbevioBulb>?,
    ): List<DeviceModel> {
        val items = mutableListOf<DeviceModel>()
        // Plugs are added before bulbs, so plugs [p1] and bulbs [b1, b2] give [p1, b1, b2]. Plugs
        // keep only their deviceId.
        plugs?.forEach { items.add(PlugDeviceModel(deviceId = it.deviceId)) }
        // Each bulb keeps its id and brightness, and its modeParams become a LightSetting. When
        // modeParams is null, mode is null.
        bulbs?.forEach { bulb ->
            items.add(
                BulbDeviceModel(
                    deviceId = bulb.deviceId,
                    brightness = bulb.brightness,
                    mode = bulb.modeParams?.let {
                        // There is no else branch, so this when covers every subtype of
                        // DorbevioBulbParams. Adding a subtype breaks compilation here until it is
                        // mapped.
                        when (it) {
                            is DorbevioBulbParams.White -> LightSetting.WhiteSetting(it.temperature)
                            is DorbevioBulbParams.Color -> LightSetting.ColorSetting(
                                it.hue,
                                it.saturation
                            )
                        }
                    }
                )
            )
        }
        return items
    }
}
