package action.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.PlugDeviceModel
import com.orange.smartlife.client.dorbevio.blocks.actions.PlugsActionTypeParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import dorbevio.devices.util.getPowerState

abstract class PlugsActionBlock protected constructor(action: String) : BaseActionBlock(action) {

    abstract val typeParams: PlugsActionTypeParams
    abstract val sourceType: BlockType


    /**
     * A null list gives an empty list. Each plug's on state comes from getPowerState.
     */
    private fun toPlugItems(plugs: List<DorbevioPlug>?): List<DeviceModel> =
        plugs?.map { PlugDeviceModel(deviceId = it.deviceId, on = it.getPowerState()) } ?: emptyList()

    /**
     * The blockType argument is ignored. The result is always one PLUG1 parameter built from
     * sourceType.
     */
    override fun getParamModels(blockType: BlockType?): List<DeviceUserConfigParamModel> =
        listOf(
            DeviceUserConfigParamModel(
                sourceType,
                ParamType.PLUG1,
                toPlugItems(typeParams.plugs)
            )
        )
}
