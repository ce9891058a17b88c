// Stand-in for the chart library (MPAndroidChart, not served by Maven Central), under the obfuscated
// names the app calls: d_2 = a point, f_2 = the value-to-pixel transformer, h_2 = drawing utils,
// i_2 = the chart's content area.
package d4

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class d_2(val x: Float, val y: Float)

class i_2 {
    val contentRect = RectF()
}

/** Maps a value (x, y) of the chart to a pixel of [i_2.contentRect]. */
class f_2(private val viewPort: i_2) {
    var xMin = 0f
    var xMax = 1f
    var yMax = 1f

    fun pixelX(x: Float): Float = with(viewPort.contentRect) { left + (x - xMin + 0.5f) / (xMax - xMin + 1f) * width() }

    fun pixelY(y: Float): Float = with(viewPort.contentRect) { bottom - y / yMax * height() }
}

object h_2 {
    /** Draws [text] with [anchor] as the share of its width and height placed at (x, y). */
    @JvmStatic
    fun g(canvas: Canvas?, text: String?, x: Float, y: Float, paint: Paint, anchor: d_2?, angle: Float) {
        if (canvas == null || text == null) return
        val width = paint.measureText(text)
        val height = paint.textSize
        canvas.save()
        canvas.rotate(angle, x, y)
        canvas.drawText(text, x - width * (anchor?.x ?: 0f), y + height * (1f - (anchor?.y ?: 0f)), paint)
        canvas.restore()
    }
}
