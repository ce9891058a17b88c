/*
 * Converts a LiveboxInfo to and from a JSON object with two optional string fields, "type" and
 * "softwareVersion". A single nullable string adapter reads and writes both fields. Unlike the
 * required-field adapters, reading never fails on a null or missing value, and the object is built
 * directly from whatever was found.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class LiveboxInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LiveboxInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "softwareVersion")
    /**
     * This one adapter serves both fields; the "type" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )


    override fun fromJson(reader: JsonReader): LiveboxInfo {
        reader.beginObject()
        var type: String? = null
        var softwareVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here: an explicit null or an absent key leaves the field
                // null, and if a key repeats, its last value is kept.
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> softwareVersion = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LiveboxInfo(type, softwareVersion)
    }

    override fun toJson(writer: JsonWriter, value: LiveboxInfo?) {
        // Passing null throws here; callers that need to write null must use the nullSafe()
        // wrapper.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value!!.type)
        writer.name("softwareVersion")
        nullableStringAdapter.toJson(writer, value.softwareVersion)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 matches the result exactly: 21 for the prefix, 11 for "LiveboxInfo" and
        // 1 for the closing parenthesis.
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(")
            .append("LiveboxInfo")
            .append(')')
            .toString()
    }
}
