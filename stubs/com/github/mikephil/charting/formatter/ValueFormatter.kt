// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the formatter of
// axis labels.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

abstract class ValueFormatter {
    /** The label of [value] on [axis]. */
    abstract fun getAxisLabel(value: Float, axis: AxisBase?): String
}
