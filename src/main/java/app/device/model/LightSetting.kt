/*
 * Closed set of light modes: a hue and saturation color, or a white temperature, each with a short
 * printed label.
 */
package app.device.model

sealed class LightSetting {

    data class ColorSetting(val hue: Int, val saturation: Int) : LightSetting() {
        override fun toString(): String {
            return "Color(hue=$hue, saturation=$saturation)"
        }
    }

    data class WhiteSetting(val temperature: Int) : LightSetting() {
        override fun toString(): String {
            return "White(temperature=$temperature)"
        }
    }

}
