// Stand-in for the chart library (MPAndroidChart, not served by Maven Central), under the obfuscated
// names the app calls: j_2 = an entry, c_2 = a bar entry, b_2 = a bar data set, a_2 = bar data.
package v3

import android.graphics.Color

open class j_2(val x: Float, private val y: Float) {
    /** The value. */
    fun c(): Float = y
}

class c_2(x: Int, y: Float) : j_2(x.toFloat(), y)

class b_2(val entries: List<c_2>, val label: String) {
    var colors: List<Int> = listOf(Color.GRAY)
        private set
    var highlightAlpha = 120
        private set

    /** Colour of each bar, in entry order. */
    fun S(colors: List<Int>) {
        this.colors = colors
    }

    /** Alpha (0-255) of the shade drawn over the highlighted bar. */
    fun c0(alpha: Int) {
        highlightAlpha = alpha
    }
}

class a_2(val dataSet: b_2) {
    /** Bar width, as a share of the space of one entry. */
    var barWidth = 0.85f
        private set
    var valueTextSize = 10f
        private set
    var drawValues = true
        private set

    fun v(width: Float) {
        barWidth = width
    }

    fun t(size: Float) {
        valueTextSize = size
    }

    fun s(draw: Boolean) {
        drawValues = draw
    }
}
