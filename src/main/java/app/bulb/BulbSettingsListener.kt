/*
 * Callback contract for changes to a bulb's color, temperature, selected tab or chosen ambiance.
 */
package app.bulb

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import lightcolor.LightColor

interface BulbSettingsListener {
    fun onColorModeChanged(colorMode: LightColor)
    fun onTemperatureChanged(temperature: Int)
    fun onTabSelected(tab: TabIndex)
    fun onAmbianceSelected(ambiance: Ambiance)
}
