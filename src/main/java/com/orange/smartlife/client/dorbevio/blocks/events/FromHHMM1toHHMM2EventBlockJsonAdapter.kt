/*
 * Serializes a FromHHMM1toHHMM2EventBlock as an object whose only key is params, using the same
 * ScheduleEventTypeParams delegate that the during-MM2 adapter uses. Because no type tag is
 * written, both blocks produce the same JSON shape when their params are equal. Unknown keys are
 * skipped on read, while a null or absent params throws.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FromHHMM1toHHMM2EventBlockJsonAdapter(moshi: Moshi) : JsonAdapter<FromHHMM1toHHMM2EventBlock>() {

    /**
     * Only params is matched. Every other name selects -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * The adapter is looked up from Moshi once per adapter instance, not once per call.
     */
    private val scheduleEventTypeParamsAdapter: JsonAdapter<ScheduleEventTypeParams> =
        moshi.adapter(
            ScheduleEventTypeParams::class.java, emptySet(),
            "params"
        )

    override fun fromJson(reader: JsonReader): FromHHMM1toHHMM2EventBlock {
        var params: ScheduleEventTypeParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value fails here, with a path taken from the reader's current position.
                0 -> params = scheduleEventTypeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()

        // An object with no params key, for example {}, throws here after endObject.
        return FromHHMM1toHHMM2EventBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    /**
     * A null block cannot be written directly. Callers need the nullSafe wrapper for that.
     */
    override fun toJson(writer: JsonWriter, value_: FromHHMM1toHHMM2EventBlock?) {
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
     * 21 + 26 + 1 = 48, so the builder never grows.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("FromHHMM1toHHMM2EventBlock")
        append(')')
    }
}
