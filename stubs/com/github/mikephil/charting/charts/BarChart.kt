// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the bar chart.
// Draws one bar per entry in its colour, the x labels through the x axis renderer, the right axis
// labels and the marker of the highlighted bar.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.github.mikephil.charting.components.ComponentBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChart(context: Context) : View(context) {
    val legend = ComponentBase()
    val description = ComponentBase()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val viewPortHandler = ViewPortHandler()
    private val transformer = Transformer(viewPortHandler)
    private var xAxisRenderer = XAxisRenderer(viewPortHandler, xAxis, transformer)
    private var marker: MarkerView? = null
    private var data: BarData? = null
    private var highlight: Highlight? = null
    private var extraBottomOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This and the four setters below ignore their argument in this stub, while in MPAndroidChart
     * they turn the chart's touch, drag, scaling, pinch and double-tap zoom on or off.
     */
    fun setTouchEnabled(enabled: Boolean) = Unit

    fun setDragEnabled(enabled: Boolean) = Unit

    fun setScaleEnabled(enabled: Boolean) = Unit

    fun setPinchZoom(enabled: Boolean) = Unit

    fun setDoubleTapToZoomEnabled(enabled: Boolean) = Unit

    fun setExtraBottomOffset(offset: Float) {
        extraBottomOffset = offset
    }

    fun setXAxisRenderer(renderer: XAxisRenderer) {
        xAxisRenderer = renderer
    }

    /** The transformer of the values drawn against the given axis. */
    fun getTransformer(which: YAxis.AxisDependency): Transformer = transformer

    fun setMarker(marker: MarkerView) {
        this.marker = marker
    }

    fun setData(data: BarData) {
        this.data = data
        highlight = null
        invalidate()
    }

    /** Highlights the entry at [x] of the data set [dataSetIndex]. */
    fun highlightValue(x: Float, dataSetIndex: Int) {
        highlight = Highlight(x, dataSetIndex)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val data = data ?: return
        val entries = data.dataSet.entries
        if (entries.isEmpty()) return
        val density = resources.displayMetrics.density
        // Only the right axis gets labels here; the left axis, the legend and the description are
        // never drawn in this stub, whereas MPAndroidChart draws each that is enabled.
        val labelWidth = if (axisRight.mEnabled) 48 * density else 0f
        viewPortHandler.contentRect.set(8 * density, 16 * density, width - labelWidth,
            height - (xAxis.mTextSize * 2 + extraBottomOffset) * density)
        transformer.xMin = entries.minOf { it.getX() }
        transformer.xMax = entries.maxOf { it.getX() }
        transformer.yMax = entries.maxOf { it.getY() }.takeIf { it > 0f } ?: 1f

        val slot = viewPortHandler.contentRect.width() / entries.size
        entries.forEachIndexed { index, entry ->
            paint.color = data.dataSet.mColors[index % data.dataSet.mColors.size]
            val center = transformer.pixelX(entry.getX())
            canvas.drawRect(center - slot * data.mBarWidth / 2, transformer.pixelY(entry.getY()),
                center + slot * data.mBarWidth / 2, transformer.pixelY(axisRight.mAxisMinimum ?: 0f), paint)
        }
        if (axisRight.mEnabled) {
            paint.color = axisRight.mTextColor
            paint.textSize = axisRight.mTextSize * density
            for (step in 0 until axisRight.mLabelCount) {
                val value = transformer.yMax * step / (axisRight.mLabelCount - 1).coerceAtLeast(1)
                canvas.drawText(axisRight.label(value), viewPortHandler.contentRect.right + 4 * density, transformer.pixelY(value), paint)
            }
        }
        xAxis.mEntries = entries.map { it.getX() }.toFloatArray()
        xAxisRenderer.renderAxisLabels(canvas)
        val highlighted = highlight?.let { h -> entries.firstOrNull { it.getX() == h.getX() } }
        val marker = marker
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, highlight)
            val offset = marker.getOffset()
            canvas.save()
            canvas.translate(transformer.pixelX(highlighted.getX()) + offset.x, transformer.pixelY(highlighted.getY()) + offset.y)
            marker.draw(canvas)
            canvas.restore()
        }
        paint.color = Color.BLACK
    }
}
