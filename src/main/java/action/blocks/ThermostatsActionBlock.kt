/*
 * Base for action blocks that set thermostat modes. Subclasses supply ThermostatsActionTypeParams
 * and a block type. getParamModels returns three models in a fixed order: the thermostats, then
 * the enter mode as ENERGY_MODE1, then the leave mode as ENERGY_MODE2.
 */
package action.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.device.model.EnergyModeUserConfigParamModel
import app.device.model.ThermostatDeviceModel
import app.device.model.ThermostatMode
import com.orange.smartlife.client.dorbevio.blocks.actions.ThermostatsActionTypeParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioThermostat

abstract class ThermostatsActionBlock protected constructor(action: String) :
    BaseActionBlock(action) {

    abstract fun getTypeParams(): ThermostatsActionTypeParams
    abstract fun getSourceType(): BlockType

    /**
     * Only deviceId is kept, and a null thermostat list gives an empty list.
     */
    private fun toThermostatItems(list: List<DorbevioThermostat>?): List<DeviceModel> =
        list?.map { ThermostatDeviceModel(it.deviceId) } ?: emptyList()

    /**
     * blockType is not used. Modes are converted by ordinal, so ThermostatMode must declare its
     * values in the same order as the client's mode enum. For example, a client mode with ordinal
     * 2 becomes ThermostatMode.values()[2]. An ordinal at or beyond ThermostatMode's size throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getParamModels(blockType: BlockType?): List<BlockParamModel> =
        listOf(
            DeviceUserConfigParamModel(
                getSourceType(),
                ParamType.THERMOSTAT1,
                toThermostatItems(getTypeParams().thermostats)
            ),
            EnergyModeUserConfigParamModel(
                getSourceType(),
                ParamType.ENERGY_MODE1,
                ThermostatMode.values()[getTypeParams().enterMode.ordinal]
            ),
            EnergyModeUserConfigParamModel(
                getSourceType(),
                ParamType.ENERGY_MODE2,
                ThermostatMode.values()[getTypeParams().leaveMode.ordinal]
            )
        )
}
