/*
 * Converts between BulbWhiteState and a JSON object with a single "temperature" field, and uses
 * Moshi's Int adapter for the number. fromJson ignores other names and fails unless temperature is
 * present and non-null. toJson writes only that field.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BulbWhiteStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulbWhiteState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("temperature")

    /**
     * The "temperature" argument labels this property in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "temperature")

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("BulbWhiteState").append(')')
        return sb.toString()
    }

    /**
     * If "temperature" appears more than once, the last value is kept. An empty object {} throws a
     * missing-property error after endObject.
     */
    override fun fromJson(reader: JsonReader): BulbWhiteState {
        var temperature: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> temperature = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("temperature", "temperature", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BulbWhiteState(
            temperature = temperature ?: throw Util.missingProperty("temperature", "temperature", reader)
        )
    }

    /**
     * Null input throws instead of producing JSON null, so wrap this adapter with nullSafe() to
     * allow it.
     */
    override fun toJson(writer: JsonWriter, value_: BulbWhiteState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("temperature")
        intAdapter.toJson(writer, value_.temperature)

        writer.endObject()
    }
}
