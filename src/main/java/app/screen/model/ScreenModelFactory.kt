/*
 * Declares how a list of devices is turned into screen models.
 */
package app.screen.model

import app.device.model.DeviceModel

interface ScreenModelFactory {
    fun createModels(devices: List<DeviceModel>): List<ScreenModel>
}
