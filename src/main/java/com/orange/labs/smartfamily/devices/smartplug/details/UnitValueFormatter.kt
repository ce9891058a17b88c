/*
 * Formats axis values with a unit, choosing decimal places from the magnitude given at
 * construction rather than from each value.
 */
package com.orange.labs.smartfamily.devices.smartplug.details

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Label formatter whose number of decimal digits depends on the magnitude of the values.
 */
internal class UnitValueFormatter(private val unit: String, private val magnitude: Double) :
    ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Values below 1e-15, including zero and negatives, get no decimals; otherwise a magnitude
        // of 0.2 gives 2 digits, so 0.25 with unit W reads "0.25 W".
        val decimalDigits = when {
            value < 0.000000000000001 -> {
                0
            }
            magnitude < 0.01f -> {
                0
            }
            magnitude < 0.05f -> {
                3
            }
            magnitude < 0.5 -> {
                2
            }
            magnitude < 5 -> {
                1
            }
            else -> {
                0
            }
        }
        return String.format("%.${decimalDigits}f %s", value, unit)
    }
}
