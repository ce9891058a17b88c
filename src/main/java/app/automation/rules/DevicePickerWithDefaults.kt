/*
 * Base for device pickers that implement DefaultEnabledDescription instead of DorbevioItem and
 * hold no active flag.
 */
package app.automation.rules

import app.bulb.params.DevicePickerParamDescription
import app.device.model.DeviceModel
import app.screen.config.CameraParamValues
import app.screen.model.DevicePickerScreenModel
import app.screen.model.ScreenModel

abstract class DevicePickerWithDefaults protected constructor(
    val devicePickerParamDesc: DevicePickerParamDescription
) : DefaultEnabledDescription {

    /**
     * Builds one model from the description alone, with no flag argument, so the device list
     * passed in is never consulted.
     */
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        listOf(
            DevicePickerScreenModel(
                CameraParamValues(devicePickerParamDesc)
            )
        )
}
