/*
 * Extension functions that load a Date's instant into a Calendar in the default time zone, change
 * one or two fields, and return a new Date, leaving the receiver as it was.
 */
package app.device2

import java.util.Calendar
import java.util.Date

fun Date.withTime(hour: Int, minute: Int): Date {
    val calendar = Calendar.getInstance().apply {
        // Only the hour and minute are replaced, so the seconds and milliseconds of the original
        // instant carry over into the result.
        timeInMillis = this@withTime.time
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }
    return calendar.time
}

fun Date.minusDays(days: Int): Date {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = this@minusDays.time
        // Days are subtracted as 24-hour steps, so minusDays(2) always goes back exactly 48 hours,
        // even across a daylight-saving change.
        add(Calendar.HOUR, -days * 24)
    }
    return calendar.time
}

fun Date.minusMinutes(minutes: Int): Date {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = this@minusMinutes.time
        add(Calendar.MINUTE, -minutes)
    }
    return calendar.time
}

fun Date.minusSeconds(seconds: Int): Date {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = this@minusSeconds.time
        add(Calendar.SECOND, -seconds)
    }
    return calendar.time
}
