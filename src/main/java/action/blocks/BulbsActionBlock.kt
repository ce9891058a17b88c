package action.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BulbDeviceModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.BulbsDimmingActionTypeParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb

abstract class BulbsActionBlock protected constructor(action: String) :
    BaseActionBlock(action) {

    abstract val sourceType: BlockType
    abstract val typeParams: BulbsDimmingActionTypeParams
    
    /**
     * Only the device id is kept. The bulbs' brightness and mode are not carried over.
     */
    private fun toBulbItems(list: List<DorbevioBulb>): List<DeviceModel> =
        list.map { BulbDeviceModel(it.deviceId) }
    
    /**
     * The blockType argument is ignored. The result is always a single BULB1 parameter built from
     * sourceType.
     */
    override fun getParamModels(blockType: BlockType?): List<DeviceUserConfigParamModel> =
        listOf(
            DeviceUserConfigParamModel(
                sourceType,
                ParamType.BULB1,
                toBulbItems(typeParams.bulbs)
            )
        )

    override fun isReady(): Boolean {
        return typeParams.bulbs.isEmpty()
    }
}
