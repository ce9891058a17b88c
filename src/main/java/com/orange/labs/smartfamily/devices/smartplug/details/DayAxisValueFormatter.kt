/*
 * Labels chart x values, read as day offsets from today, with a short weekday name; offset 0 adds
 * today's dd/MM date after a line break, which MultiLineXAxisRenderer splits into two drawn lines.
 */
package com.orange.labs.smartfamily.devices.smartplug.details

import android.content.Context
import com.orange.maison.connectee.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Label formatter switching to a two lines text for current day
 */
internal class DayAxisValueFormatter(private val context: Context) :
    ValueFormatter() {

    /**
     * Indexed by Calendar DAY_OF_WEEK minus one, so entry 0 holds Sunday's name.
     */
    private val shortDays: Array<String> =
        context.resources.getStringArray(R.array.daysOfWeek_short)

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val calendar = Calendar.getInstance()
        // The float is truncated toward zero, so -1.6 becomes -1, which is yesterday.
        calendar.add(Calendar.DAY_OF_WEEK, value.toInt())

        return if (value.toInt() == 0) {
            val sdf = SimpleDateFormat("dd/MM", Locale.getDefault())
            val currentDateStr = sdf.format(Date())
            val dayOfWeek = shortDays[calendar[Calendar.DAY_OF_WEEK] - 1]
            "$dayOfWeek\n$currentDateStr"
        } else {
            // Convert from 1-->7 to index 0-->6
            "${shortDays[calendar[Calendar.DAY_OF_WEEK] - 1]}"
        }
    }
}
