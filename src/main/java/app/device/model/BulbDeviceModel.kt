/*
 * Bulb state as a data class; nullable fields default to null and deviceType defaults to colored
 * bulb.
 */
package app.device.model

import app.automation.rules.DeviceType2

data class BulbDeviceModel(
    override val deviceId: String,
    val usage: BulbUsage? = null,
    var brightness: Int? = null,
    var mode: LightSetting? = null,
    override var on:Boolean? = null,
    override val deviceType: DeviceType2 = DeviceType2.COLORED_LIGHT_BULB
) : DeviceModel, OnOffDeviceModel {
}
