package com.orange.labs.smartfamily.devices.smartplug.details

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.EnergyConsumption
import u3.i_2
import u3.j_2
import v3.a_2
import v3.b_2
import v3.c_2
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ConsumptionHistoryChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val chart: com.github.mikephil.charting.charts.a_2 = com.github.mikephil.charting.charts.a_2(context)

    init {

        chart.legend.g(false)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.description.g(false)

        val xAxis = chart.xAxis
        xAxis.K(DayAxisValueFormatter(context))
        chart.xAxis.i(14f)
        chart.xAxis.O(i_2.a_2.BOTTOM)
        chart.xAxis.G(false)
        chart.xAxis.h(ContextCompat.getColor(context, R.color.brand_mid_grey1))

        chart.setExtraBottomOffset(30f)
        chart.axisLeft.g(false)
        chart.axisLeft.E(0f)

        chart.axisRight.i(12f)
        chart.axisRight.F(false)
        chart.axisRight.H(4)
        chart.axisRight.E(0f)
        chart.axisRight.h(ContextCompat.getColor(context, R.color.brand_mid_grey1))

        chart.setXAxisRenderer(
            MultiLineXAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis,
                chart.d(j_2.a_2.LEFT)
            )
        )

        chart.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        chart.setMarker(ValueMarkerView(getContext(), R.layout.my_marker))

        chart.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(chart)
    }

    private fun formatDayName(date: Date): String {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
    }

    /**
     * Reads the list newest-first, so the last element is described as today and the first as the
     * oldest day. A one-element list gets only the today sentence, and an empty list returns "".
     * Values are truncated to whole numbers by toInt().
     */
    fun buildDescription(consumptions: List<EnergyConsumption>): String {
        var i = 0
        var value = ""
        for (consumption in consumptions.asReversed()) {
            if (i == 0) {
                value += context.getString(R.string.smartplug_detail_consumption_today, consumption.value.toInt())
            } else if (i == consumptions.size - 1) {
                value += context.getString(R.string.smartplug_detail_consumption_last_day, formatDayName(consumption.date), consumption.value.toInt())
            } else {
                value += context.getString(R.string.smartplug_detail_consumption_other_day, formatDayName(consumption.date), consumption.value.toInt())
            }
            i++
        }
        return value
    }

    /**
     * The list must be non-empty: first() throws NoSuchElementException otherwise. Entries are
     * expected oldest-first, with the last one being the current day.
     */
    fun updateData(consumptions: List<EnergyConsumption>) {
        var maxCons = consumptions.first().value
        var minCons = consumptions.first().value
        var indexMax = 0
        var indexMin = 0
        val yVals1 = ArrayList<c_2>(consumptions.size)
        var i = 0
        for (consumption in consumptions) {
            // Using >= means ties go to the later index, so the most recent of equal peaks is
            // marked as the maximum.
            if (consumption.value >= maxCons) {
                maxCons = consumption.value
                indexMax = i
            }
            // The minimum skips zero values and the last entry. Checking minCons == 0.0 lets the
            // first positive value replace a zero starting value. If every value is zero, indexMin
            // stays 0.
            if (consumption.value > 0 && (consumption.value  <= minCons || minCons == 0.0) && i < consumptions.size - 1) {
                minCons = consumption.value
                indexMin = i
            }
            // Shifts x so the last entry sits at 0. For example, 7 entries give x = -6..0.
            yVals1.add(c_2((i) - (consumptions.size - 1), consumption.value.toFloat()))
            i++
        }
        val set1 = b_2(yVals1, "")
        val colors = ArrayList<Int>(consumptions.size)
        i = 0
        for (consumption in consumptions) {
            // The minimum is checked first, so when both indexes match, green wins. This happens
            // with a single entry, where both are 0.
            colors.add(if (i == indexMin) {
                ContextCompat.getColor(context,R.color.brand_background_green)
            } else if (i == indexMax) {
                ContextCompat.getColor(context, R.color.brand_functional_red)
            } else {
                ContextCompat.getColor(context, R.color.brand_mid_grey1)
            })
            i++
        }
        set1.S(colors)
        set1.c0(50)

        // create a data object with the datasets
        val lineData = a_2(set1)

        lineData.v(0.3f)
        lineData.t(12f)
        lineData.s(false)

        chart.setData(lineData)
        chart.xAxis.H(yVals1.size)

        chart.setContentDescription(buildDescription(consumptions))
        // Built on each update because it takes this data set's maxCons.
        chart.axisRight.K(UnitValueFormatter("Wh", maxCons))
        chart.n(0f, 0)
        chart.invalidate()
    }
}
