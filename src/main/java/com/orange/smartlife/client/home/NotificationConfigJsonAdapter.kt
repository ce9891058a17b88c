/*
 * Reads and writes NotificationConfig as a JSON object with one key. firebaseToken has no default,
 * so no mask or reflective constructor is needed. The value must be present and non-null, and any
 * other input throws.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firebaseToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
    emptySet(), "firebaseToken")

    override fun fromJson(reader: JsonReader): NotificationConfig {
        var firebaseToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once with unexpectedNull; a repeated key keeps its
                // last value.
                0 -> firebaseToken = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("firebaseToken", "firebaseToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key reaches this point as null and fails with missingProperty instead.
        return NotificationConfig(
                firebaseToken ?: throw Util.missingProperty("firebaseToken", "firebaseToken",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firebaseToken")
        stringAdapter.toJson(writer, value.firebaseToken)
        writer.endObject()
    }

    /**
     * 40 is the length of GeneratedJsonAdapter(NotificationConfig).
     */
    override fun `toString`(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("NotificationConfig")
        append(')')
    }
}
