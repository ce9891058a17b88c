/*
 * Base for action blocks that work on a list of bulbs. Subclasses supply the dimming params and a
 * source block type, and the class turns those bulbs into one BULB1 device parameter model.
 */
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

    abstract fun getSourceType(): BlockType
    abstract val params: BulbsDimmingActionTypeParams
    
    /**
     * Only deviceId is carried over, so other bulb fields are not part of the model.
     */
    private fun toBulbItems(list: List<DorbevioBulb>): List<DeviceModel> =
        list.map { BulbDeviceModel(it.deviceId) }
    
    /**
     * The blockType argument is not used; getSourceType() always supplies the type here, whereas
     * DevicesActionBlock prefers the argument.
     */
    override fun getParamModels(blockType: BlockType?): List<DeviceUserConfigParamModel> =
        listOf(
            DeviceUserConfigParamModel(
                getSourceType(),
                ParamType.BULB1,
                toBulbItems(params.bulbs)
            )
        )

    override fun isReady(): Boolean {
        return params.bulbs.isEmpty()
    }
}
