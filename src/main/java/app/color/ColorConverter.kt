package app.color

import android.graphics.Color

object ColorConverter {
    /**
     * Colour of a bulb's hue (degrees, 0-360) and saturation (percent, 0-100) at full brightness.
     */
    fun hsToColor(hue: Int, saturation: Int): Int =
        Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation / 100f, 1f))
}
