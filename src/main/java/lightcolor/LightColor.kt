/*
 * Models a light's colour as hue/saturation, a temperature, or none; the defaults match the bulb
 * fallbacks of 0 and 50.
 */
package lightcolor

sealed class LightColor private constructor() {
    data class HueSaturation(val hue: Int, val saturation: Int) : LightColor()

    data class Temperature(val temperature: Int) : LightColor()

    object NoColor : LightColor()

    companion object {
        val defaultHueSaturation = HueSaturation(0, 0)
        val defaultTemperature = Temperature(50)
    }
}
