// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the highlighted
// value of a chart.
package com.github.mikephil.charting.highlight

class Highlight(private val x: Float, private val dataSetIndex: Int) {
    fun getX(): Float = x

    fun getDataSetIndex(): Int = dataSetIndex
}
