/*
 * Reads any JSON object as a fresh EmptyState by skipping every field in it, and writes an
 * EmptyState as an empty JSON object. Nested values are consumed through skipValue, so the reader
 * ends just past the closing brace.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyStateJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyState>() {
    /**
     * With no names listed, selectName returns -1 for every key, so every member of the object is
     * skipped.
     */
    private val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmptyState {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmptyState()
    }

    override fun toJson(writer: JsonWriter, value: EmptyState?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "EmptyState" + ")"
}
