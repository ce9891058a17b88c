/*
 * Base for action blocks that act on plugs. Subclasses supply PlugsActionTypeParams and a block
 * type, and getParamModels exposes the plugs as one PLUG1 parameter model carrying each plug's
 * power state.
 */
package action.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.PlugDeviceModel
import com.orange.smartlife.client.dorbevio.blocks.actions.PlugsActionTypeParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import dorbevio.devices.util.PlugStateHelper

abstract class PlugsActionBlock protected constructor(action: String) : BaseActionBlock(action) {

    abstract fun getTypeParams(): PlugsActionTypeParams
    abstract fun getSourceType(): BlockType


    /**
     * A null plug list gives an empty item list. The on flag of each model comes from
     * PlugStateHelper.getPowerState for that plug.
     */
    private fun toPlugItems(plugs: List<DorbevioPlug>?): List<DeviceModel> =
        plugs?.map { PlugDeviceModel(deviceId = it.deviceId, on = PlugStateHelper.getPowerState(it)) } ?: emptyList()

    /**
     * The blockType argument is not used; getSourceType() always supplies the type.
     */
    override fun getParamModels(blockType: BlockType?): List<DeviceUserConfigParamModel> =
        listOf(
            DeviceUserConfigParamModel(
                getSourceType(),
                ParamType.PLUG1,
                toPlugItems(getTypeParams().plugs)
            )
        )
}
