/*
 * Converts WeeklyScheduleTypeParams to and from a JSON object with array fields daysOfWeek and
 * periods. Each array is handled by a list adapter that Moshi builds for the element type. That
 * means enum names for days, and for Period the generated PeriodJsonAdapter. Reading accepts keys
 * in any order and skips unknown keys. It throws on a null or absent array. Writing emits days
 * first, then periods.
 */
package com.orange.smartlife.client.dorbevio.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** generated */
class WeeklyScheduleTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<WeeklyScheduleTypeParams>() {
    /**
     * The index here is what selectName returns: 0 is daysOfWeek and 1 is periods.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("daysOfWeek",
            "periods")

    /**
     * A parameterized type keeps the element type, which a plain List class would lose, so Moshi
     * can pick the element adapter.
     */
    private val listOfDayOfWeekAdapter: JsonAdapter<List<DayOfWeek>> =
            moshi.adapter<List<DayOfWeek>>(Types.newParameterizedType(List::class.java, DayOfWeek::class.java),
            emptySet(), "daysOfWeek")

    private val listOfPeriodAdapter: JsonAdapter<List<Period>> =
            moshi.adapter<List<Period>>(Types.newParameterizedType(List::class.java, Period::class.java),
            emptySet(), "periods")

    override fun fromJson(reader: JsonReader): WeeklyScheduleTypeParams {
        // A null here after the loop means the key never appeared.
        var daysOfWeek: List<DayOfWeek>? = null
        var periods: List<Period>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] is accepted; an empty periods list later makes toBlockValues
                // return null.
                0 -> daysOfWeek =
                        listOfDayOfWeekAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysOfWeek",
                        "daysOfWeek", reader)
                1 -> periods = listOfPeriodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
                        "periods", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or it would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required: {"daysOfWeek":["MON"]} throws missingProperty for periods.
        return WeeklyScheduleTypeParams(
                daysOfWeek ?: throw Util.missingProperty("daysOfWeek", "daysOfWeek", reader),
        periods ?: throw Util.missingProperty("periods", "periods", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeeklyScheduleTypeParams?) {
        // Nullable values need the nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daysOfWeek")
        listOfDayOfWeekAdapter.toJson(writer, value.daysOfWeek)
        writer.name("periods")
        listOfPeriodAdapter.toJson(writer, value.periods)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of "GeneratedJsonAdapter(WeeklyScheduleTypeParams)".
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("WeeklyScheduleTypeParams").append(')') }
    }
}
