/*
 * Seven weekday constants, Monday first; Moshi serializes them by constant name, with no generated
 * adapter.
 */
package com.orange.smartlife.client.dorbevio.blocks

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DayOfWeek {
    MON, TUE, WED, THU, FRI, SAT, SUN;
}
