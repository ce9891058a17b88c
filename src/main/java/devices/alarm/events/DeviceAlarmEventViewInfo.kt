/*
 * Display model for one alarm event: an id plus a preformatted day and time.
 */
package devices.alarm.events

import app.dates.RelativeDateFormatter
import java.util.Date

data class DeviceAlarmEventViewInfo(
    val id: String,
    val day: String,
    val time: String
) {
    /**
     * Turns a raw date into the day and time strings through the supplied formatter.
     */
    constructor(id: String, date: Date, formatter: RelativeDateFormatter) : this(
        id,
        formatter.formatDay(date),
        formatter.formatJustNow(date)
    )
}
