// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): a point, the
// chart's content area, the value-to-pixel transformer and the drawing utils.
package com.github.mikephil.charting.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)

class ViewPortHandler {
    val contentRect = RectF()
}

/** Maps a value (x, y) of the chart to a pixel of [ViewPortHandler.contentRect]. */
class Transformer(private val viewPortHandler: ViewPortHandler) {
    internal var xMin = 0f
    internal var xMax = 1f
    internal var yMax = 1f

    internal fun pixelX(x: Float): Float = with(viewPortHandler.contentRect) { left + (x - xMin + 0.5f) / (xMax - xMin + 1f) * width() }

    internal fun pixelY(y: Float): Float = with(viewPortHandler.contentRect) { bottom - y / yMax * height() }
}

object Utils {
    /** Draws [text] with [anchor] as the share of its width and height placed at (x, y). */
    @JvmStatic
    fun drawXAxisValue(c: Canvas?, text: String?, x: Float, y: Float, paint: Paint, anchor: MPPointF?, angleDegrees: Float) {
        if (c == null || text == null) return
        val width = paint.measureText(text)
        val height = paint.textSize
        c.save()
        c.rotate(angleDegrees, x, y)
        c.drawText(text, x - width * (anchor?.x ?: 0f), y + height * (1f - (anchor?.y ?: 0f)), paint)
        c.restore()
    }
}
