/*
 * Converts a Period to and from a JSON object with string fields hhmm1 and hhmm2. fromJson accepts
 * keys in any order, skips unknown keys, and throws on a null or absent field. toJson always
 * writes both fields, hhmm1 first. The string adapter is taken from Moshi once, when the adapter
 * is built.
 */
package com.orange.smartlife.client.dorbevio.blocks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** generated */
class PeriodJsonAdapter(moshi: Moshi) : JsonAdapter<Period>() {
    /**
     * selectName returns the index in this list, so 0 means hhmm1 and 1 means hhmm2 in fromJson;
     * reordering it breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hhmm1",
            "hhmm2")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "hhmm1")

    override fun fromJson(reader: JsonReader): Period {
        // These stay null until their key is read, which lets the constructor call tell a missing
        // key apart.
        var hhmm1: String? = null
        var hhmm2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, separately from an absent key.
                0 -> hhmm1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hhmm1",
                        "hhmm1", reader)
                1 -> hhmm2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hhmm2",
                        "hhmm2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or it would be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, because each occurrence overwrites the local;
        // {"hhmm1":"08:00","hhmm1":"09:00",...} yields "09:00".
        return Period(
                hhmm1 ?: throw Util.missingProperty("hhmm1", "hhmm1", reader),
                hhmm2 ?: throw Util.missingProperty("hhmm2", "hhmm2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Period?) {
        // Nullable values need the nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hhmm1")
        stringAdapter.toJson(writer, value.hhmm1)
        writer.name("hhmm2")
        stringAdapter.toJson(writer, value.hhmm2)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the exact length of "GeneratedJsonAdapter(Period)".
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Period").append(')') }
    }
}
