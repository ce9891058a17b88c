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

class BarDataSet(internal val entries: List<BarEntry>, label: String) {
    internal var mColors: List<Int> = listOf(Color.GRAY)

    /** Colour of each bar, in entry order. */
    fun setColors(colors: List<Int>) {
        mColors = colors
    }

    /** The stand-in shades no highlighted bar: the marker shows it. */
    fun setHighLightAlpha(alpha: Int) = Unit
}

class BarData(internal val dataSet: BarDataSet) {
    /** Bar width, as a share of the space of one entry. */
    internal var mBarWidth = 0.85f

    fun setBarWidth(width: Float) {
        mBarWidth = width
    }

    /** The stand-in draws no values over the bars. */
    fun setValueTextSize(size: Float) = Unit

    /** The stand-in draws no values over the bars. */
    fun setDrawValues(draw: Boolean) = Unit
}
