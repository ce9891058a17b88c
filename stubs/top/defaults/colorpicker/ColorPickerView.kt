// Stand-in for the colour picker library (top.defaults.colorpicker, not served by any public registry).
// A plain substitute for the colour wheel: hue across, saturation down (full colour at the top, white
// at the bottom). A touch moves the marker; lifting the finger reports the colour picked.
package top.defaults.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Every colour this view picks has full brightness and full opacity, and listeners hear of it only
 * when the finger lifts. The library's own view can add brightness and alpha sliders, and by
 * default it reports colours while the finger is still moving.
 */
class ColorPickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var color: Int = Color.WHITE
        private set

    private val listeners = mutableListOf<ColorListener>()
    private val huePaint = Paint()
    private val saturationPaint = Paint()
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.DKGRAY
    }

    fun addListener(listener: ColorListener) {
        listeners += listener
    }

    fun removeListener(listener: ColorListener) {
        listeners -= listener
    }

    fun setInitialColor(color: Int) {
        select(color, false)
    }

    private fun select(color: Int, fromUser: Boolean) {
        this.color = color
        invalidate()
        listeners.toList().forEach { it.onColorSelected(color, fromUser) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f % 360f, 1f, 1f)) }
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        saturationPaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), huePaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), saturationPaint)
        val hsv = FloatArray(3).also { Color.colorToHSV(color, it) }
        canvas.drawCircle(hsv[0] / 360f * width, (1f - hsv[1]) * height, 12 * resources.displayMetrics.density, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val hue = (event.x / width).coerceIn(0f, 1f) * 359f
        val saturation = 1f - (event.y / height).coerceIn(0f, 1f)
        val picked = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        if (event.action == MotionEvent.ACTION_UP) {
            select(picked, true)
        } else {
            color = picked
            invalidate()
        }
        return true
    }
}
