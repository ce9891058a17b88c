/*
 * Base for device pickers whose active flag is fixed at construction and reported through
 * isActive. createModels turns the parameter description into a single device-picker screen model.
 */
package app.automation.rules

import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.containsDeviceModel
import app.device.model.DeviceModel
import app.screen.config.CameraParamValues
import app.screen.model.DevicePickerScreenModel
import app.screen.model.ScreenModel

abstract class DevicePickerBase protected constructor(
    val devicePickerParamDesc: DevicePickerParamDescription,
    private val enabled: Boolean = false,
) : DorbevioItem {

    override fun isActive() = enabled

    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            DevicePickerScreenModel(
                CameraParamValues(devicePickerParamDesc),
                isActive() && !devicePickerParamDesc.containsDeviceModel(deviceModels),
            )
        )
}
