/*
 * Optional camera-picker action. Without camerasParamDesc, createModels returns an empty list;
 * otherwise it returns one camera picker model whose flag is true only when optional is set and
 * containsDeviceModel reports false for the given devices. isActive reports optional, which is
 * false by default.
 */
package app.automation.rules

import app.screen.config.CameraParamValues
import app.bulb.params.AnyDevicePickerParamDescription
import app.bulb.params.containsDeviceModel
import app.device.model.DeviceModel
import app.screen.model.DevicePickerScreenModel
import app.screen.model.ScreenModel

data class InOutActivitiesActionDescription(
    private val camerasParamDesc: AnyDevicePickerParamDescription?  = null,
    private val optional: Boolean = false
) : DorbevioItem {
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        camerasParamDesc?.let {
            listOf(DevicePickerScreenModel(CameraParamValues(it),
                isActive() && !it.containsDeviceModel(deviceModels)))
        }.orEmpty()

    override fun isActive() = optional
}
