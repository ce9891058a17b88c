/*
 * Links a bulb's capabilities and modes to the tab set and to the color and temperature pickers. A
 * bulb's features decide which tabs exist, and each tab maps to a bulb mode. The bind functions
 * push a LightColor into the matching picker only when the value differs, and leave it untouched
 * for the other color kind.
 */
package app.bulb

import com.orange.labs.smartfamily.devices.coloredlightbulb.common.TabIndex
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode
import lightcolor.LightColor
import lightcolor.toColorInt
import top.defaults.colorpicker.ColorPickerView
import top.defaults.colorpicker.TemperaturePickerView

fun TabIndex.toBulbMode() = when (this) {
    // Only the white tab maps to WHITE; the color and ambiance tabs both yield COLOR.
    TabIndex.WHITE_TAB -> ColoredLightBulbMode.WHITE
    else -> ColoredLightBulbMode.COLOR
}

fun ColoredLightBulb.availableTabs(): List<TabIndex> {
    val tabs = mutableListOf<TabIndex>()
    if (supportsColor()) {
        tabs += TabIndex.COLOR_TAB
    }
    // A dimmer-only bulb without dimmer-color support gets no white tab.
    if (supportsColorTemperature() || (supportsDimmer() && supportsDimmerColor())) {
        tabs += TabIndex.WHITE_TAB
    }
    if (tabs.isNotEmpty()) {
        // Ambiance tab is supported only if color and/or temperature is supported.
        tabs += TabIndex.AMBIANCE_TAB
    }
    return tabs
}

fun ColorPickerView.bindColor(lightColor: LightColor?) {
    val hsColor = lightColor as? LightColor.HueSaturation ?: return
    val newColor = hsColor.toColorInt()
    // Comparing first stops an unchanged color from resetting the picker.
    if (color != newColor) {
        setInitialColor(newColor)
    }
}

fun TemperaturePickerView.bindTemperature(lightColor: LightColor?) {
    val temperature = lightColor as? LightColor.Temperature ?: return
    // The temperature value is passed as a percent.
    if (this.temperature != temperature.temperature) {
        setPercent(temperature.temperature)
    }
}
