/*
 * Recurrence of a schedule, held as a type string that defaults to EVERYDAY.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleRecurrence(val type: String = "EVERYDAY")
