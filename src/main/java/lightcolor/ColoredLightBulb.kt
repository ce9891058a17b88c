/*
 * Derives a bulb's colour state, error category and white temperature from its mode and its
 * capabilities.
 */
package lightcolor

import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode

val ColoredLightBulb.toColorState: LightColor
    get() {
        // A missing hue or saturation becomes 0, and a missing white temperature becomes 50.
        return when (currentMode) {
            ColoredLightBulbMode.COLOR ->
                LightColor.HueSaturation(hue ?: 0, saturation ?: 0)
            ColoredLightBulbMode.WHITE ->
                LightColor.Temperature(whiteTemperature ?: 50)

            ColoredLightBulbMode.UNKNOWN ->
                when {
                    // Colour is checked first, so a bulb supporting both reads as HueSaturation.
                    supportsColor() -> LightColor.HueSaturation(hue ?: 0, saturation ?: 0)
                    // In UNKNOWN mode whiteTemperature is always null, because it requires WHITE,
                    // so this branch always yields Temperature(50).
                    supportsColorTemperature() -> LightColor.Temperature(whiteTemperature ?: 50)
                    else -> LightColor.NoColor
                }
        }
    }

/**
 * Support for colour or for temperature counts as a coloured bulb; with neither, only dimming is
 * left.
 */
val ColoredLightBulb.bulbType: ErrorCategory
    get() = if (supportsColor() || supportsColorTemperature()) {
        ErrorCategory.COLORED_LIGHT_BULB
    } else {
        ErrorCategory.DIMMABLE_LIGHT_BULB
    }

// The temperature is only reported while the bulb is in white mode.
val ColoredLightBulb.whiteTemperature: Int?
    get() {
        return temperature?.takeIf { currentMode == ColoredLightBulbMode.WHITE }
    }
