package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.ScheduleRecurrence
import com.squareup.moshi.JsonClass

/**
 * The secondary constructors set at most one of hhmm2 and mm2, and always use a default
 * ScheduleRecurrence.
 */
@JsonClass(generateAdapter = true)
data class ScheduleEventTypeParams(
    val hhmm1: String, // "HH:MM"
    val hhmm2: String? = null, // "HH:MM"
    val mm2: Int? = null, // MM
    val recurrence: ScheduleRecurrence = ScheduleRecurrence()
) {
    /** define duration in minutes */
    constructor(start: String, during: Int) : this(start, null, during, ScheduleRecurrence())

    /** define end in "HH:MM" format */
    constructor(start: String, end: String) : this(start, end, null, ScheduleRecurrence())

    /** define start only */
    constructor(start: String) : this(start, null, null, ScheduleRecurrence())
}
