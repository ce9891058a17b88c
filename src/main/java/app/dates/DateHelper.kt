/*
 * Turns a past Date into localized "time ago" text and answers calendar questions about a date
 * against the device clock. formatRelative reads the current time and passes both instants to
 * formatBetween. formatBetween splits the millisecond gap into whole days, hours and minutes, then
 * reports only the largest non-zero unit. Each check reads the clock afresh, so no state is shared
 * between calls.
 */
package app.dates

import android.content.Context
import android.text.format.DateUtils
import logging.Logger2
import com.orange.maison.connectee.R
import java.util.Calendar
import java.util.Date

object DateHelper {

    fun formatRelative(context: Context, date: Date?) : String {
        // A null date yields an empty string, and the clock is never read.
        date?.let {
            val now = Calendar.getInstance().time
            return formatBetween(context, date, now)
        }
            ?: return ""
    }

    fun formatBetween(context: Context, date0: Date, date1: Date): String {

        Logger2.log("===== DATE NOW  ====== %s ======", date1)

        val diff = date1.time - date0.time
        // Integer division truncates. For example, a diff of 90,000,000 ms gives 1 day, then
        // 5,600,000 ms left over, so 1 hour and 33 minutes, and the result is the one-day string.
        // A date in the future makes all three values negative, so the result falls through to
        // "just now".
        val days = diff / (24 * 60 * 60 * 1000)
        val hours = diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)
        val minutes = diff % (60 * 60 * 1000) / (60 * 1000)
        Logger2.log("%d days, %d hours, %d minutes", days, hours, minutes)
        return when {
            days > 0 -> {
                // The singular resource is used only for exactly one unit, and the count is still
                // passed as a format argument.
                if (days == 1L) {
                    context.getString(R.string.device_detail_last_update_difference_in_day, days)
                } else {
                    context.getString(R.string.device_detail_last_update_difference_in_days, days)
                }
            }
            hours > 0 -> {
                if (hours == 1L) {
                    context.getString(R.string.device_detail_last_update_difference_in_hour, hours)
                } else {
                    context.getString(R.string.device_detail_last_update_difference_in_hours, hours)
                }
            }
            minutes > 0 -> {
                if (minutes == 1L) {
                    context.getString(
                        R.string.device_detail_last_update_difference_in_minute,
                        minutes
                    )
                } else {
                    context.getString(
                        R.string.device_detail_last_update_difference_in_minutes,
                        minutes
                    )
                }
            }
            else -> context.getString(R.string.device_detail_last_update_difference_just_now)
        }
    }

    fun isToday(date: Date): Boolean = DateUtils.isToday(date.time)

    fun isYesterday(date: Date): Boolean {
        val cal = Calendar.getInstance()
        // Moving today back one day and comparing both YEAR and DAY_OF_YEAR keeps 1 January
        // correct, because its yesterday is the last day of the previous year.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val today = Calendar.getInstance()
        today.time = date
        return today[Calendar.YEAR] == cal[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == cal[Calendar.DAY_OF_YEAR]
    }

    fun isOlderThanDay(date: Date): Boolean {
        val currentDate = Calendar.getInstance().time
        // The comparison is strictly greater than 86,400,000 ms, so exactly 24 hours is not older.
        // The product fits in an Int before it widens to Long.
        return currentDate.time - date.time > 24 * 60 * 60 * 1000
    }

}
