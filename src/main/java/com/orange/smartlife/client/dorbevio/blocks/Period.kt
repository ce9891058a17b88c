/*
 * One time span held as two strings; WeeklyScheduleTypeParams passes start as hhmm1 and end as
 * hhmm2.
 */
package com.orange.smartlife.client.dorbevio.blocks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Period(val hhmm1: String, val hhmm2: String)
