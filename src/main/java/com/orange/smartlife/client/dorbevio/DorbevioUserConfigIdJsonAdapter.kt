/*
 * Reads and writes DorbevioUserConfigId as a one-field JSON object. fromJson accepts only "id",
 * skips any other name along with its value, and requires the id to be present and non-null.
 * toJson writes it back under the same name.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class DorbevioUserConfigIdJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioUserConfigId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        // The capacity of 42 matches the result: 21 for "GeneratedJsonAdapter(", 20 for the type
        // name and 1 for ")".
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DorbevioUserConfigId").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DorbevioUserConfigId {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "id" overwrites the earlier value, and a null id fails at once.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        // An empty object {} gets through the loop and then fails here because there is no id.
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return DorbevioUserConfigId(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioUserConfigId?) {
        // Null is refused; wrap the adapter with nullSafe() to write null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
