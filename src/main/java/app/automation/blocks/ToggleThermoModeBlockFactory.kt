/*
 * Builds the thermostat mode toggle action block from the user's config entries. createBlock fixes
 * the block type, createThermostatParams gathers the thermostats and two energy modes, and
 * readEnergyMode turns each app mode into the client library's mode.
 */
package app.automation.blocks

import app.automation.rules.BlockType
import app.bulb.params.ParamType
import app.blockparams.BlockParamsBase
import app.blockparams.toDorbevioThermostats
import app.device.model.BlockParamModel
import app.device.model.EnergyModeUserConfigParamModel
import com.orange.smartlife.client.dorbevio.blocks.actions.ThermostatsActionTypeParams
import com.orange.smartlife.client.dorbevio.blocks.actions.ToggleThermoModeActionBlock
import com.orange.smartlife.client.dorbevio.devices.DorbevioDeviceEnergyMode

/**
 * Factory of the thermostats mode toggle action block
 */
class ToggleThermoModeBlockFactory : BlockParamsBase<ToggleThermoModeActionBlock>() {

    /**
     * Maps the app's energy mode to DorbevioDeviceEnergyMode by ordinal, so both enums must list
     * modes in the same order.
     */
    private fun readEnergyMode(list: List<BlockParamModel>, blockType: BlockType, paramType: ParamType): DorbevioDeviceEnergyMode {
        // Picks the EnergyModeUserConfigParamModel entry for this block and param slot and keeps
        // only the position of its mode.
        val index = findUserConfigParamModel<EnergyModeUserConfigParamModel>(list, blockType, paramType).mode.ordinal
        // Example: a mode with ordinal 1 gives the second DorbevioDeviceEnergyMode constant; an
        // ordinal beyond that enum's size throws ArrayIndexOutOfBoundsException.
        return DorbevioDeviceEnergyMode.values()[index]
    }

    /**
     * The thermostats come from the THERMOSTAT1 entries, and the two modes come from separate
     * ENERGY_MODE1 and ENERGY_MODE2 entries, so both modes must be present.
     */
    private fun createThermostatParams(list: List<BlockParamModel>, blockType: BlockType) =
            ThermostatsActionTypeParams(
                    buildBlocks(list, blockType, ParamType.THERMOSTAT1).toDorbevioThermostats(),
                    readEnergyMode(list, blockType, ParamType.ENERGY_MODE1),
                    readEnergyMode(list, blockType, ParamType.ENERGY_MODE2))

    override fun createBlock(userConfigParams: List<BlockParamModel>) =
            ToggleThermoModeActionBlock(createThermostatParams(userConfigParams, BlockType.ToggleThermoModeActionBlock))
}
