package app.automation.rules

import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.DevicePickerUtils
import app.device.model.DeviceModel
import app.screen.config.CameraParamValues
import app.screen.model.DevicePickerScreenModel
import app.screen.model.ScreenModel

abstract class DevicePickerBase protected constructor(
    val devicePickerParamDesc: DevicePickerParamDescription,
    private val enabled: Boolean = false,
) : DorbevioItem {

    override val isActive: Boolean
        get() = enabled

    /**
     * Returns one screen model. Its flag is true only when the picker is active and deviceModels
     * lacks a model matching the description. Inactive pickers always pass false.
     */
    override fun createScreenModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            DevicePickerScreenModel(
                CameraParamValues(devicePickerParamDesc),
                isActive && !DevicePickerUtils.containsDeviceModel(
                    devicePickerParamDesc,
                    deviceModels
                ),
            )
        )
}
