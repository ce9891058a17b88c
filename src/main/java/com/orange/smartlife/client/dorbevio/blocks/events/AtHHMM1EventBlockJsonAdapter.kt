/*
 * Converts an AtHHMM1EventBlock to and from {"params": ...}, with the inner value handled by a
 * ScheduleEventTypeParams adapter looked up from Moshi at construction. fromJson reads names in
 * any order, skips unknown ones, and requires a non-null params before building the block. toJson
 * emits only params.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AtHHMM1EventBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AtHHMM1EventBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val scheduleEventTypeParamsAdapter: JsonAdapter<ScheduleEventTypeParams>
            = moshi.adapter(ScheduleEventTypeParams::class.java, kotlin.collections.setOf(),
        "params")

    override fun toString(): String {
        // 39 is the exact result length: the 21-character prefix plus the 17-character class name
        // plus the closing parenthesis.
        return StringBuilder(39)
                .append("GeneratedJsonAdapter(").append("AtHHMM1EventBlock").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): AtHHMM1EventBlock {
        var params: ScheduleEventTypeParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws unexpectedNull. A second params member replaces the
                    // first.
                    params = scheduleEventTypeParamsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("params", "params", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no params member, for example {}, construction is never reached and missingProperty
        // is thrown.
        return AtHHMM1EventBlock(
                params =
                        params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AtHHMM1EventBlock?) {
        // A null block throws here. Wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        scheduleEventTypeParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
