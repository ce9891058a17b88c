/*
 * Converts FromHHMM1toHHMM2WeeklyWithRandomEventBlock to and from a JSON object keyed only by
 * params, handing the list contents to a Moshi adapter for List<WeeklyScheduleTypeParams> fetched
 * once in the constructor. fromJson scans all keys and builds the block only after endObject;
 * toJson writes the same single key.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class FromHHMM1toHHMM2WeeklyWithRandomEventBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FromHHMM1toHHMM2WeeklyWithRandomEventBlock>() {

    /**
     * selectName returns 0 for params, the only entry in this table, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")
    private val listOfWeeklyScheduleTypeParamsAdapter: JsonAdapter<kotlin.collections.List<WeeklyScheduleTypeParams>> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.List::class.java, WeeklyScheduleTypeParams::class.java
            ),
            emptySet(), "params"
        )

    override fun fromJson(reader: JsonReader): FromHHMM1toHHMM2WeeklyWithRandomEventBlock {
        var params: kotlin.collections.List<WeeklyScheduleTypeParams>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields in the input do
            // not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for params fails at once; if params appears twice, the
                // later value wins.
                0 -> params = listOfWeeklyScheduleTypeParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "params", "params", reader
                )
            }
        }
        reader.endObject()
        // An object with no params key throws a missing-property error here instead of producing a
        // block with an empty list.
        return FromHHMM1toHHMM2WeeklyWithRandomEventBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FromHHMM1toHHMM2WeeklyWithRandomEventBlock?) {
        // Null cannot be written directly; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        listOfWeeklyScheduleTypeParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("FromHHMM1toHHMM2WeeklyWithRandomEventBlock")
        append(')')
    }
}
