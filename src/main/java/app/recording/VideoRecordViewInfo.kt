/*
 * Display row for a video record; the extra constructor formats its Date into day and
 * relative-time text.
 */
package app.recording

import app.dates.RelativeDateFormatter
import java.util.Date

data class VideoRecordViewInfo(val id: String, val day: String, val time: String) {
    constructor(id: String, date: Date, formatter: RelativeDateFormatter) : this(
        id,
        formatter.formatDay(date),
        formatter.formatJustNow(date)
    )
}
