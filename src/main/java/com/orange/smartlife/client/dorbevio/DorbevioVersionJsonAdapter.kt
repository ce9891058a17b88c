/*
 * Converts DorbevioVersion to and from a JSON object with a single int field, version. fromJson
 * skips unknown names and throws at once on a null version. After the object closes, it builds the
 * instance or throws missingProperty if version never appeared. toJson writes that one field and
 * rejects a null value.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class DorbevioVersionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DorbevioVersion>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("version")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "version")

    override fun fromJson(reader: JsonReader): DorbevioVersion {
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value read is the one kept.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DorbevioVersion(
                version ?:
                throw Util.missingProperty("version", "version", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DorbevioVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of "GeneratedJsonAdapter(DorbevioVersion)".
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("DorbevioVersion")
                    .append(')')
        }
    }
}
