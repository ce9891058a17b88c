/*
 * Converts a LightSetting to and from a Bundle using the keys "temperature", "hue" and
 * "saturation", so a setting can be passed between screens.
 */
package app.lightbulb

import android.os.Bundle
import app.device.model.LightSetting
import androidx.core.os.bundleOf

/**
 * Any bundle with a "temperature" key is read as white, even if hue keys are also present;
 * otherwise hue and saturation are read with getInt, which gives 0 for missing keys, so an empty
 * bundle becomes ColorSetting(0, 0).
 */
fun toLightState(bundle: Bundle?): LightSetting? {
    return when {
        bundle == null -> null
        bundle.containsKey("temperature") -> LightSetting.WhiteSetting(bundle.getInt("temperature"))
        else -> LightSetting.ColorSetting(bundle.getInt("hue"), bundle.getInt("saturation"))
    }
}

/**
 * Returns null for a null setting and for any subtype other than white or colour, and toLightState
 * turns that null back into null.
 */
fun toBundle(lightState: LightSetting?): Bundle? {
    return if (lightState is LightSetting.WhiteSetting) {
        bundleOf("temperature" to lightState.temperature)
    } else if (lightState is LightSetting.ColorSetting) {
        bundleOf("hue" to lightState.hue, "saturation" to lightState.saturation)
    } else {
        null
    }
}
