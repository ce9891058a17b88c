// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the renderer of the
// x axis labels, under the obfuscated name the app calls.
package c4

import android.graphics.Canvas
import android.graphics.Paint

open class h_2(protected val viewPortHandler: d4.i_2, protected val xAxis: u3.i_2, protected val trans: d4.f_2) {
    /** The paint of the labels. */
    protected val e = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Draws the label of each entry x under the chart. */
    fun renderAxisLabels(canvas: Canvas, xs: List<Float>) {
        if (!xAxis.enabled) return
        e.textSize = xAxis.textSize
        e.color = xAxis.textColor
        val y = viewPortHandler.contentRect.bottom + 4f
        xs.forEach { x -> f(canvas, xAxis.label(x), trans.pixelX(x), y, d4.d_2(0.5f, 0f), 0f) }
    }

    /** Draws one label at (x, y). */
    open fun f(canvas: Canvas?, label: String?, x: Float, y: Float, anchor: d4.d_2?, angle: Float) {
        d4.h_2.g(canvas, label, x, y, e, anchor, angle)
    }
}
