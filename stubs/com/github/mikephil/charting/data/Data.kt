// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): an entry, a bar
// entry, a bar data set and the bar data of a chart.
package com.github.mikephil.charting.data

import android.graphics.Color

open class Entry(private val x: Float, private val y: Float) {
    fun getX(): Float = x

    /** The value. */
    fun getY(): Float = y
}

class BarEntry(x: Float, y: Float) : Entry(x, y)

class BarDataSet(internal val entries: List<BarEntry>, internal val label: String) {
    internal var mColors: List<Int> = listOf(Color.GRAY)
    internal var mHighLightAlpha = 120

    /** Colour of each bar, in entry order. */
    fun setColors(colors: List<Int>) {
        mColors = colors
    }

    /** Alpha (0-255) of the shade drawn over the highlighted bar. */
    fun setHighLightAlpha(alpha: Int) {
        mHighLightAlpha = alpha
    }
}

class BarData(internal val dataSet: BarDataSet) {
    /** Bar width, as a share of the space of one entry. */
    internal var mBarWidth = 0.85f
    internal var mValueTextSize = 10f
    internal var mDrawValues = true

    fun setBarWidth(width: Float) {
        mBarWidth = width
    }

    fun setValueTextSize(size: Float) {
        mValueTextSize = size
    }

    fun setDrawValues(draw: Boolean) {
        mDrawValues = draw
    }
}
