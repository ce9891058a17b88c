package app.color

import android.graphics.Color

/**
 * Converts between colour ints and a bulb's hue (degrees, 0..359) and saturation (percent, 0..100),
 * at full brightness.
 */
object ColorConverter {
    fun hsToColor(hue: Int, saturation: Int): Int =
        Color.HSVToColor(floatArrayOf(hue.toFloat(), saturation / 100f, 1f))

    /** Index 0 is the hue, index 1 the saturation. */
    fun toHueSaturation(color: Int): IntArray {
        val hsv = FloatArray(3).also { Color.colorToHSV(color, it) }
        return intArrayOf(Math.round(hsv[0]) % 360, Math.round(hsv[1] * 100))
    }
}
