/*
 * Reads and writes ApiSpec as a JSON object with the string fields operation and path, using one
 * String adapter for both. fromJson matches each name against preselected options, skips unknown
 * names, and throws on an explicit null. Once the object closes it throws if either field never
 * appeared. toJson refuses a null value and writes both fields in a fixed order.
 */
package com.orange.smartlife.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter used by Moshi to read and write [ApiSpec].
 */
class ApiSpecJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSpec>() {
    /**
     * The order here sets what selectName returns: 0 for operation, 1 for path and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("operation", "path"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "operation")

    override fun fromJson(reader: JsonReader): ApiSpec {
        var operation: String? = null
        var path: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    operation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation", "operation", reader)
                }

                1 -> {
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"operation":"get"} reaches this point with path still null and throws a
        // missing-property error.
        return ApiSpec(
            operation = operation ?: throw Util.missingProperty("operation", "operation", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ApiSpec?) {
        if (`value` == null) {
            // A null value has no JSON form here, so callers who need null must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation")
        stringAdapter.toJson(writer, `value`.operation)
        writer.name("path")
        stringAdapter.toJson(writer, `value`.path)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("ApiSpec").append(')')
        }
}
