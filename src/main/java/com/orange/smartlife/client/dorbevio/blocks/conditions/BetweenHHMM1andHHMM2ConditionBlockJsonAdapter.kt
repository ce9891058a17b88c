/*
 * Converts BetweenHHMM1andHHMM2ConditionBlock to and from a JSON object with a single key,
 * "params", whose value goes through Moshi's ScheduleEventTypeParams adapter. fromJson ignores
 * unknown keys and requires "params" to be present and non-null. toJson writes the value returned
 * by getTypeParams().
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BetweenHHMM1andHHMM2ConditionBlockJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetweenHHMM1andHHMM2ConditionBlock>() {

    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val scheduleEventTypeParamsAdapter: JsonAdapter<ScheduleEventTypeParams> =
        moshi.adapter(ScheduleEventTypeParams::class.java, emptySet(), "params")

    override fun toString(): String =
        "GeneratedJsonAdapter(BetweenHHMM1andHHMM2ConditionBlock)"

    override fun fromJson(reader: JsonReader): BetweenHHMM1andHHMM2ConditionBlock {
        var params: ScheduleEventTypeParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 matches "params" and -1 any other key, which is skipped along with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull; if "params" repeats, the last occurrence
                // is the one kept.
                0 -> params = scheduleEventTypeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()

        // Reached only after endObject, so a missing "params" is reported with the reader's path
        // once the object has been fully read.
        return BetweenHHMM1andHHMM2ConditionBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, block: BetweenHHMM1andHHMM2ConditionBlock?) {
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("params")
        // getTypeParams() returns the params property, so what is written here is what fromJson
        // stored.
        scheduleEventTypeParamsAdapter.toJson(writer, block.getTypeParams())

        writer.endObject()
    }
}
