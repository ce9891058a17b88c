/*
 * Thermostat device picker, fixed to inactive, that also carries two energy-mode parameter
 * descriptions.
 */
package app.automation.rules

import app.bulb.params.EnergyModeParamDescription
import app.bulb.params.PlugDevicePickerParamDescription
import app.device.model.DeviceModel
import app.screen.config.ModeScreenConfig
import app.screen.model.EnergyModeScreenModel
import app.screen.model.ScreenModel

class ThermostatPicker(
    thermostatPickerParamDesc: PlugDevicePickerParamDescription,
    private val enterModeParamDesc: EnergyModeParamDescription,
    private val leaveModeParamDesc: EnergyModeParamDescription,
) : DevicePickerBase(thermostatPickerParamDesc, enabled = false) {

    /**
     * Yields three models in order: the inherited device picker, whose flag is always false here,
     * then the enter mode, then the leave mode.
     */
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        super.createModels(deviceModels) + listOf(
            EnergyModeScreenModel(ModeScreenConfig(enterModeParamDesc)),
            EnergyModeScreenModel(ModeScreenConfig(leaveModeParamDesc)),
        )
}
