/*
 * Reads and writes RcuOperationParams as a JSON object with a single enabled field, using a
 * Boolean adapter taken from the supplied Moshi. fromJson accepts unknown names and skips them,
 * but throws if enabled is null or absent; toJson rejects a null value.
 */
package com.orange.smartlife.client.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RcuOperationParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RcuOperationParams>() {
    private val options:
        JsonReader.Options = JsonReader.Options.of("enabled")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enabled")
    override fun fromJson(reader: JsonReader): RcuOperationParams {
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw
                        // A JSON null throws instead of falling back to a default, because the
                        // property is a non-null Boolean.
                        Util.unexpectedNull("enabled", "enabled", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RcuOperationParams(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: RcuOperationParams?) {
        if (value == null) {
            // Null values must go through nullSafe(), which handles them before this adapter is
            // called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(RcuOperationParams)"
    }
}
