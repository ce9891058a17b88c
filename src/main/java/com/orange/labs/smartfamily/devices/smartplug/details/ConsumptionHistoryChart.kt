/*
 * Shows a device's energy consumption history as a bar chart inside a vertical layout, with a
 * spoken summary for accessibility. The constructor sets up a library bar chart once: fixed axes,
 * no zoom or drag, a custom multi-line X axis renderer and a tap marker. Each call to updateData
 * rebuilds the bars, colours the lowest and highest values, and recomputes the content description
 * from the same list. The list is read as oldest first, so its last element is treated as today.
 */
package com.orange.labs.smartfamily.devices.smartplug.details

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.EnergyConsumption
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ConsumptionHistoryChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val chart: com.github.mikephil.charting.charts.BarChart = com.github.mikephil.charting.charts.BarChart(context)

    init {

        chart.legend.setEnabled(false)
        // Touch stays on while drag, scale and zoom are off, so a tap can still highlight a bar
        // and show the marker set below.
        chart.setTouchEnabled(true)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)

        chart.description.setEnabled(false)

        val xAxis = chart.xAxis
        xAxis.setValueFormatter(DayAxisValueFormatter(context))
        chart.xAxis.setTextSize(14f)
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setTextColor(ContextCompat.getColor(context, R.color.brand_mid_grey1))

        chart.setExtraBottomOffset(30f)
        chart.axisLeft.setEnabled(false)
        // The left axis is hidden but still pinned at zero, because the X axis renderer below uses
        // its transformer to place the bars.
        chart.axisLeft.setAxisMinimum(0f)

        chart.axisRight.setTextSize(12f)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setLabelCount(4)
        chart.axisRight.setAxisMinimum(0f)
        chart.axisRight.setTextColor(ContextCompat.getColor(context, R.color.brand_mid_grey1))

        chart.setXAxisRenderer(
            MultiLineXAxisRenderer(
                chart.viewPortHandler,
                chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        chart.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        chart.setMarker(ValueMarkerView(getContext(), R.layout.my_marker))

        chart.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(chart)
    }

    /**
     * Uses the default calendar, time zone and locale, so the full weekday name follows the device
     * settings.
     */
    private fun formatDayName(date: Date): String {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
    }

    /**
     * Walks the list from newest to oldest. The newest entry uses the "today" string, the oldest
     * uses the "last day" string, and every other entry uses the weekday string. For [a, b, c] the
     * result is today(c) + weekday(b) + lastDay(a). A single entry yields only the "today" part,
     * because index 0 is checked first. Values are cut to whole numbers with toInt, and the pieces
     * are joined with no separator of their own.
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
     * The list must not be empty, because first() throws on an empty list.
     */
    fun updateData(consumptions: List<EnergyConsumption>) {
        var maxCons = consumptions.first().value
        var minCons = consumptions.first().value
        var indexMax = 0
        var indexMin = 0
        val yVals1 = ArrayList<BarEntry>(consumptions.size)
        var i = 0
        for (consumption in consumptions) {
            // ">=" lets a later tie win. For [3, 0, 5, 2, 5, 4] the highest bar is index 4.
            if (consumption.value >= maxCons) {
                maxCons = consumption.value
                indexMax = i
            }
            // The lowest value skips zeros, and the last entry is never a candidate. An initial
            // zero is replaced by the first positive value. With [3, 0, 5, 2, 5, 4], index 0 is
            // chosen first, then index 3 because 2 <= 3. Index 5 is excluded, so indexMin is 3.
            if (consumption.value > 0 && (consumption.value  <= minCons || minCons == 0.0) && i < consumptions.size - 1) {
                minCons = consumption.value
                indexMin = i
            }
            // X positions count back from the last entry. With 7 values the bars sit at -6 through
            // 0.
            yVals1.add(BarEntry(((i) - (consumptions.size - 1)).toFloat(), consumption.value.toFloat()))
            i++
        }
        val set1 = BarDataSet(yVals1, "")
        val colors = ArrayList<Int>(consumptions.size)
        i = 0
        for (consumption in consumptions) {
            // The lowest value is tested first, so if both indexes match the bar is coloured
            // green.
            colors.add(if (i == indexMin) {
                ContextCompat.getColor(context,R.color.brand_background_green)
            } else if (i == indexMax) {
                ContextCompat.getColor(context, R.color.brand_functional_red)
            } else {
                ContextCompat.getColor(context, R.color.brand_mid_grey1)
            })
            i++
        }
        set1.setColors(colors)
        set1.setHighLightAlpha(50)

        // create a data object with the datasets
        val lineData = BarData(set1)

        // The width is in X units, and bars are one unit apart, so each bar takes 30% of its slot.
        lineData.setBarWidth(0.3f)
        lineData.setValueTextSize(12f)
        lineData.setDrawValues(false)

        chart.setData(lineData)
        chart.xAxis.setLabelCount(yVals1.size)

        chart.setContentDescription(buildDescription(consumptions))
        chart.axisRight.setValueFormatter(UnitValueFormatter("Wh", maxCons))
        // Highlights the entry at x = 0 in dataset 0, which is the newest value.
        chart.highlightValue(0f, 0)
        chart.invalidate()
    }
}
