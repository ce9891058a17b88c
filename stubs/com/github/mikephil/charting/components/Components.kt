// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the chart's
// components, the axes and the marker shown over a highlighted value.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class ComponentBase {
    internal var mEnabled = true
    internal var mTextSize = 10f
    internal var mTextColor = Color.BLACK

    /** Shows or hides the component. */
    fun setEnabled(enabled: Boolean) {
        mEnabled = enabled
    }

    fun setTextSize(size: Float) {
        mTextSize = size
    }

    fun setTextColor(color: Int) {
        mTextColor = color
    }
}

open class AxisBase : ComponentBase() {
    internal var mAxisValueFormatter: ValueFormatter? = null
    internal var mAxisMinimum: Float? = null
    internal var mLabelCount = 6

    /** The values that get a label, set by the chart before drawing. */
    internal var mEntries = FloatArray(0)

    fun setValueFormatter(formatter: ValueFormatter) {
        mAxisValueFormatter = formatter
    }

    fun setAxisMinimum(minimum: Float) {
        mAxisMinimum = minimum
    }

    /** The stand-in draws no grid lines. */
    fun setDrawGridLines(draw: Boolean) = Unit

    /** The stand-in draws no axis line. */
    fun setDrawAxisLine(draw: Boolean) = Unit

    fun setLabelCount(count: Int) {
        mLabelCount = count
    }

    internal fun label(value: Float): String = mAxisValueFormatter?.getAxisLabel(value, this) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    /** The stand-in draws the x labels below the bars. */
    fun setPosition(position: XAxisPosition) = Unit
}

class YAxis : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
}

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    /** Called with the highlighted value before the marker is drawn. */
    open fun refreshContent(e: Entry?, highlight: Highlight?) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Where the marker is drawn, from the highlighted point. */
    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
