/*
 * Action description that yields no screen models for any device list and keeps the inherited
 * isActive.
 */
package app.automation.rules

import app.device.model.DeviceModel
import app.screen.model.ScreenModel

class EmptyActionDescription : DorbevioItem {
    override fun createModels(deviceModels: List<DeviceModel>): List<ScreenModel> =
        emptyList()

    override fun isActive() = super.isActive()
}
