package lightcolor

import android.graphics.Color
import app.color.ColorConverter

/**
 * Only HueSaturation maps to a colour; Temperature and NoColor both render white.
 */
fun LightColor.toColorInt(): Int {
    return when (this) {
        is LightColor.HueSaturation -> ColorConverter.hsToColor(hue, saturation)
        else -> Color.WHITE
    }
}
