/*
 * Converts between BulbBrightnessState and a JSON object with a single "value" field, and hands
 * the number itself to Moshi's Int adapter. fromJson walks the object's names, keeps only "value"
 * and skips every other name, then builds the state. toJson writes that same single field back.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BulbBrightnessStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulbBrightnessState>() {
    /**
     * Index 0 from selectName corresponds to "value", and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "value"
    )

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("BulbBrightnessState").append(')')
        return sb.toString()
    }

    /**
     * Throws if "value" is JSON null or absent. If "value" appears more than once, the last one
     * read is kept.
     */
    override fun fromJson(reader: JsonReader): BulbBrightnessState {
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BulbBrightnessState(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Rejects null instead of writing JSON null, so callers who need null output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BulbBrightnessState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
