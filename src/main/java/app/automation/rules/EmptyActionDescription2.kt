/*
 * Action description whose createModels always returns an empty list and whose isActive defers to
 * the interface default.
 */
package app.automation.rules

import app.device.model.DeviceModel
import app.screen.model.ScreenModel

class EmptyActionDescription2 : DorbevioItem {
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        emptyList()

    override fun isActive() = super.isActive()
}
