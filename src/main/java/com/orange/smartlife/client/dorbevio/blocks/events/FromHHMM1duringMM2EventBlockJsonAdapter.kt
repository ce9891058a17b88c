/*
 * Converts a FromHHMM1duringMM2EventBlock to and from a JSON object that holds only a params key.
 * The nested ScheduleEventTypeParams is read and written by a delegate adapter taken from the
 * Moshi instance. Reading tolerates extra keys but requires a non-null params.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FromHHMM1duringMM2EventBlockJsonAdapter(moshi: Moshi) : JsonAdapter<FromHHMM1duringMM2EventBlock>() {

    /**
     * Index 0 from selectName means the key was params, and -1 means it was anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * The delegate is resolved once, when the adapter is built, and reused for every read and
     * write.
     */
    private val scheduleEventTypeParamsAdapter: JsonAdapter<ScheduleEventTypeParams> =
        moshi.adapter(
            ScheduleEventTypeParams::class.java, emptySet(),
            "params"
        )

    override fun fromJson(reader: JsonReader): FromHHMM1duringMM2EventBlock {
        var params: ScheduleEventTypeParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for params throws at once instead of leaving the field
                // unset.
                0 -> params = scheduleEventTypeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()

        // Reaching this point with params still null means the key never appeared, which throws a
        // missing-property error.
        return FromHHMM1duringMM2EventBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    /**
     * Only params is written, so the block's type name never appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: FromHHMM1duringMM2EventBlock?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("params")
        scheduleEventTypeParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * 21 + 28 + 1 = 50, the exact length of the result.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("FromHHMM1duringMM2EventBlock")
        append(')')
    }
}
