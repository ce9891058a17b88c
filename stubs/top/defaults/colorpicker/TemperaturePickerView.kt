// Stand-in for the colour picker library (top.defaults.colorpicker, not served by any public registry).
// A plain substitute for the temperature wheel: a bar from warm (left, 0 %) to cool (right, 100 %).
// A touch moves the marker; lifting the finger reports the temperature picked.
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

class TemperaturePickerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** In percent, from warm (0) to cool (100). */
    var temperature: Int = 50
        private set

    private val listeners = mutableListOf<TemperatureListener>()
    private val barPaint = Paint()
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.DKGRAY
    }

    fun addListener(listener: TemperatureListener) {
        listeners += listener
    }

    fun removeListener(listener: TemperatureListener) {
        listeners -= listener
    }

    fun setPercent(percent: Int) {
        select(percent.coerceIn(0, 100), false)
    }

    private fun select(percent: Int, fromUser: Boolean) {
        temperature = percent
        invalidate()
        listeners.toList().forEach { it.onTemperatureSelected(percent, fromUser) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        barPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, WARM, COOL, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), barPaint)
        val x = temperature / 100f * width
        canvas.drawLine(x, 0f, x, height.toFloat(), markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val percent = ((event.x / width).coerceIn(0f, 1f) * 100).toInt()
        if (event.action == MotionEvent.ACTION_UP) {
            select(percent, true)
        } else {
            temperature = percent
            invalidate()
        }
        return true
    }

    private companion object {
        val WARM = Color.rgb(255, 160, 60)
        val COOL = Color.rgb(200, 220, 255)
    }
}
