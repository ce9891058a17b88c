// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the bar chart, under
// the obfuscated name the app calls. Draws one bar per entry in its colour, the x labels through
// the x axis renderer, the right axis labels and the marker of the highlighted bar.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class a_2(context: Context) : View(context) {
    val legend = u3.b_2()
    val description = u3.b_2()
    val xAxis = u3.i_2()
    val axisLeft = u3.j_2()
    val axisRight = u3.j_2()
    val viewPortHandler = d4.i_2()
    private val transformer = d4.f_2(viewPortHandler)
    private var xAxisRenderer = c4.h_2(viewPortHandler, xAxis, transformer)
    private var marker: u3.h_2? = null
    private var data: v3.a_2? = null
    private var highlight: x3.c_2? = null
    private var extraBottomOffset = 0f
    private var touchEnabled = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setDragEnabled(enabled: Boolean) = Unit

    fun setScaleEnabled(enabled: Boolean) = Unit

    fun setPinchZoom(enabled: Boolean) = Unit

    fun setDoubleTapToZoomEnabled(enabled: Boolean) = Unit

    fun setExtraBottomOffset(offset: Float) {
        extraBottomOffset = offset
    }

    fun setXAxisRenderer(renderer: c4.h_2) {
        xAxisRenderer = renderer
    }

    /** The transformer of the values drawn against the given axis. */
    fun d(axis: u3.j_2.a_2): d4.f_2 = transformer

    fun setMarker(marker: u3.h_2) {
        this.marker = marker
    }

    fun setData(data: v3.a_2) {
        this.data = data
        highlight = null
        invalidate()
    }

    /** Highlights the entry at [x] of the data set [dataSetIndex]. */
    fun n(x: Float, dataSetIndex: Int) {
        highlight = x3.c_2(x, dataSetIndex)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val data = data ?: return
        val entries = data.dataSet.entries
        if (entries.isEmpty()) return
        val density = resources.displayMetrics.density
        val labelWidth = if (axisRight.enabled) 48 * density else 0f
        viewPortHandler.contentRect.set(8 * density, 16 * density, width - labelWidth,
            height - (xAxis.textSize * 2 + extraBottomOffset) * density)
        transformer.xMin = entries.minOf { it.x }
        transformer.xMax = entries.maxOf { it.x }
        transformer.yMax = entries.maxOf { it.c() }.takeIf { it > 0f } ?: 1f

        val slot = viewPortHandler.contentRect.width() / entries.size
        entries.forEachIndexed { index, entry ->
            paint.color = data.dataSet.colors[index % data.dataSet.colors.size]
            val center = transformer.pixelX(entry.x)
            canvas.drawRect(center - slot * data.barWidth / 2, transformer.pixelY(entry.c()),
                center + slot * data.barWidth / 2, transformer.pixelY(axisRight.axisMinimum ?: 0f), paint)
        }
        if (axisRight.enabled) {
            paint.color = axisRight.textColor
            paint.textSize = axisRight.textSize * density
            for (step in 0 until axisRight.labelCount) {
                val value = transformer.yMax * step / (axisRight.labelCount - 1).coerceAtLeast(1)
                canvas.drawText(axisRight.label(value), viewPortHandler.contentRect.right + 4 * density, transformer.pixelY(value), paint)
            }
        }
        xAxisRenderer.renderAxisLabels(canvas, entries.map { it.x })
        val highlighted = highlight?.let { h -> entries.firstOrNull { it.x == h.x } }
        val marker = marker
        if (highlighted != null && marker != null) {
            marker.b(highlighted, highlight)
            val offset = marker.getOffset()
            canvas.save()
            canvas.translate(transformer.pixelX(highlighted.x) + offset.x, transformer.pixelY(highlighted.c()) + offset.y)
            marker.draw(canvas)
            canvas.restore()
        }
        paint.color = Color.BLACK
    }
}
