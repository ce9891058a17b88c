/*
 * Converts BetweenHHMM1andHHMM2WeeklyConditionBlock to and from a JSON object whose key "params"
 * holds an array of WeeklyScheduleTypeParams. The array is read and written by a list adapter
 * built from a parameterized List type. Unknown keys are skipped, and a missing or null "params"
 * makes fromJson throw. An empty array is accepted.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BetweenHHMM1andHHMM2WeeklyConditionBlockJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetweenHHMM1andHHMM2WeeklyConditionBlock>() {

    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that
     * converts each element as WeeklyScheduleTypeParams.
     */
    private val listOfWeeklyScheduleTypeParamsAdapter: JsonAdapter<List<WeeklyScheduleTypeParams>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, WeeklyScheduleTypeParams::class.java),
            emptySet(),
            "params"
        )

    override fun fromJson(reader: JsonReader): BetweenHHMM1andHHMM2WeeklyConditionBlock {
        var params: List<WeeklyScheduleTypeParams>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Only the array itself is checked for null here; how null elements inside it are
                // handled depends on the element adapter.
                0 -> params = listOfWeeklyScheduleTypeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()

        // Fails with missingProperty if the object had no "params" key; "params": [] produces a
        // block with an empty list.
        return BetweenHHMM1andHHMM2WeeklyConditionBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, block: BetweenHHMM1andHHMM2WeeklyConditionBlock?) {
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("params")
        // Serialises getWeeklyParams(), which returns the params property unchanged.
        listOfWeeklyScheduleTypeParamsAdapter.toJson(writer, block.getWeeklyParams())

        writer.endObject()
    }

    /**
     * Used only as a readable description of the adapter, for example in error messages or
     * logging.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(BetweenHHMM1andHHMM2WeeklyConditionBlock)"
}
