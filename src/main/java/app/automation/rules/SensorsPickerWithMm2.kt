package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription
import app.bulb.params.DurationParamDescription
import app.device.model.DeviceModel
import app.screen.config.MmScreenConfig
import app.screen.model.MmScreenModel
import app.screen.model.ScreenModel

class SensorsPickerWithMm2(
    dorrSensorsPickerParamDesc: AnyDevicePickerParamDescription,
    private val mm2ParamDesc: DurationParamDescription
) : DevicePickerWithDefaults(dorrSensorsPickerParamDesc) {
    /**
     * Always two screens: the parent's device picker screen first, then the MM2 duration screen.
     */
    override fun createScreenModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        super.createScreenModels(deviceModels) + listOf(MmScreenModel(MmScreenConfig(mm2ParamDesc)))
}
