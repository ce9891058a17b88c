/*
 * Serializes a FromHHMM1toHHMM2WeeklyEventBlock as an object with a params array, where each
 * element goes through the WeeklyScheduleTypeParams adapter that Moshi resolves. Reading skips
 * unknown keys and throws on a null or absent params, but it accepts an empty array. Writing emits
 * every list entry, even though the block itself reads only the first.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FromHHMM1toHHMM2WeeklyEventBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FromHHMM1toHHMM2WeeklyEventBlock>() {

    /**
     * The params key maps to index 0. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * Types.newParameterizedType names the element type, which Kotlin's erased List class cannot
     * carry at runtime, so that Moshi can resolve a per-element adapter.
     */
    private val listOfWeeklyScheduleTypeParamsAdapter: JsonAdapter<List<WeeklyScheduleTypeParams>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WeeklyScheduleTypeParams::class.java,
            ),
            emptySet(), "params")

    override fun fromJson(reader: JsonReader): FromHHMM1toHHMM2WeeklyEventBlock {
        // This stays null until a params key is read, so a missing key can be told apart from an
        // empty array.
        var rawParams: List<WeeklyScheduleTypeParams>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys and their values are discarded so that the reader moves on to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null array throws here, but [] passes and gives an empty list.
                0 -> rawParams = listOfWeeklyScheduleTypeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()
        // For example, {"other":1} skips the other key and then throws a missing-property error
        // for params.
        return FromHHMM1toHHMM2WeeklyEventBlock(
            params = rawParams ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    /**
     * A null block throws NullPointerException, so nullable values need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: FromHHMM1toHHMM2WeeklyEventBlock?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("params")
        // The whole list is written in order, one array element per entry.
        listOfWeeklyScheduleTypeParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * 21 + 32 + 1 = 54 characters, so the capacity matches the final string.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("FromHHMM1toHHMM2WeeklyEventBlock")
        append(')')
    }
}
