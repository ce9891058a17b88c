/*
 * Sensor picker that also asks for a minutes value through a second parameter description.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription
import app.bulb.params.MMParamDescription
import app.device.model.DeviceModel
import app.screen.config.MmScreenConfig
import app.screen.model.MMScreenModel
import app.screen.model.ScreenModel

class SensorsPickerWithMm2(
    dorrSensorsPickerParamDesc: AnyDevicePickerParamDescription,
    private val mm2ParamDesc: MMParamDescription
) : DevicePickerWithDefaults(dorrSensorsPickerParamDesc) {
    /**
     * Appends the minutes model after the inherited device-picker model, giving two models with
     * the picker first.
     */
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        super.createModels(deviceModels) + listOf(MMScreenModel(MmScreenConfig(mm2ParamDesc)))
}
