/*
 * Builds display strings for timestamps: a day label (today, yesterday, or weekday with day and
 * month) and elapsed-time text. formatDateTime and formatJustNow both count whole minutes since
 * the date. Past 59 minutes, formatDateTime joins the day label to the clock time, while
 * formatJustNow goes through formatElapsed with different resources. Both formatters use the
 * default locale and time zone, and every call on the instance shares them.
 */
package app.dates

import android.annotation.SuppressLint
import android.content.Context
import com.orange.maison.connectee.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class RelativeDateFormatter(private val context: Context) {

    /**
     * formatDay checks this predicate first, before the yesterday test. It delegates to
     * DateHelper.isToday.
     */
    private var todayCheck: (Date) -> Boolean = { DateHelper.isToday(it) }
    private val timeFormatter = SimpleDateFormat("HH:mm")
    private val dayFormatter = SimpleDateFormat("EEEE d MMM")

    /**
     * The caller picks the three resource ids. For example, 125 minutes ago gives hoursRes with
     * the HH:mm clock time, not the count. 30 minutes gives minutesRes with "30". Zero or a future
     * date gives justNowRes.
     */
    private fun formatElapsed(date: Date, justNowRes: Int, minutesRes: Int, hoursRes: Int): String {
        val now = Calendar.getInstance().time
        val diff = now.time - date.time
        val minutesAgo = diff / (60 * 1000)
        return when {
            minutesAgo > 59 -> context.getString(
                hoursRes,
                timeFormatter.format(date)
            )
            minutesAgo > 0 -> context.getString(
                minutesRes,
                minutesAgo.toString()
            )
            else -> context.getString(justNowRes)
        }
    }

    fun formatDay(dateToCompare: Date): String {
        return when {
            todayCheck.invoke((dateToCompare)) -> {
                context.getString(R.string.date_day_today)
            }
            DateHelper.isYesterday(dateToCompare) -> {
                context.getString(R.string.date_day_yesterday)
            }
            else -> {
                // Only a lowercase first character is title-cased, so "lundi 3 mars" becomes
                // "Lundi 3 mars". An empty result is returned unchanged.
                dayFormatter.format(dateToCompare).let {
                    if (it.isNotEmpty()) {
                        "${it[0].takeIf { c -> c.isLowerCase() }?.titlecase(Locale.ROOT) ?: it[0]}" +
                                it.substring(1)
                    } else {
                        it
                    }
                }
            }
        }
    }

    fun formatDateTime(date: Date): String {
        val now = Calendar.getInstance().time
        val diff = now.time - date.time
        val minutesAgo = diff / (60 * 1000)
        return when {
            // For example, a date 3 hours ago that falls yesterday gives the yesterday label, then
            // a space, then the in-hour text with the HH:mm time.
            minutesAgo > 59 -> {
                "${formatDay(date)} ${
                    context.getString(
                        R.string.date_time_in_hour,
                        timeFormatter.format(date)
                    )
                }"
            }
            minutesAgo > 0 -> context.getString(
                R.string.date_time_upper_minutes_ago,
                minutesAgo.toString()
            )
            else -> context.getString(R.string.date_time_upper_just_now)
        }
    }

    fun formatJustNow(dateToCompare: Date): String {
        return formatElapsed(
            dateToCompare,
            R.string.date_time_just_now,
            R.string.date_time_minutes_ago,
            R.string.date_time_in_hour
        )
    }
}
