package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import app.bulb.params.BulbDefaultValues
import app.device.model.LightSetting
import com.orange.smartlife.client.device.ColoredLightBulb

/**
 * Maps a BulbDefaultValues configuration to a LightSetting based on the actual device capabilities.
 * Prioritizes Color (if supported) > ColorTemperature (if supported).
 */
fun BulbDefaultValues.mapLightState(device: ColoredLightBulb): LightSetting? {
    // Color takes priority. If the device supports color but no color default exists, this returns
    // null and never falls back to temperature.
    return if (device.supportsColor()) {
        color?.let { LightSetting.ColorSetting(it.hue, it.saturation) }
    } else if (device.supportsColorTemperature()) {
        temperature?.let { LightSetting.WhiteSetting(it.temperature) }
    } else null
}
