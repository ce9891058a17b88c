/*
 * Reads and writes FinalizeDeviceInstallationParamsKey as a JSON object with two required string
 * fields, id and group, which share one String adapter. Unknown names are skipped, and the key is
 * built only after the closing brace is read.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalizeDeviceInstallationParamsKeyJsonAdapter(moshi: Moshi) : JsonAdapter<FinalizeDeviceInstallationParamsKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "group")
    private val stringAdapter: JsonAdapter<String>
    init {
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    }

    override fun fromJson(reader: JsonReader): FinalizeDeviceInstallationParamsKey {
        var id: String? = null
        var group: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order in options; a null value for either field throws
            // unexpectedNull immediately, and a repeated name keeps the last value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws missingProperty here, after endObject has already
        // consumed the input.
        return FinalizeDeviceInstallationParamsKey(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                group = group ?: throw Util.missingProperty("group", "group", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FinalizeDeviceInstallationParamsKey?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 is the exact length: 21 prefix characters, 35 for the class name and 1 for the
        // closing parenthesis.
        return StringBuilder(57)
                .append("GeneratedJsonAdapter(")
                .append("FinalizeDeviceInstallationParamsKey")
                .append(')')
                .toString()
    }
}
