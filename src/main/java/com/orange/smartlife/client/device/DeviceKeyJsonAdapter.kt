/*
 * Converts DeviceKey to and from a JSON object with two required fields, id and group, each
 * handled by a Moshi adapter fetched in the constructor. Reading keeps the last value seen for
 * each name and ignores unknown names. It builds the key directly, since neither field has a
 * default. Writing emits id, then group.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceKey>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "group")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val deviceGroupAdapter: JsonAdapter<DeviceGroup> = moshi.adapter(DeviceGroup::class.java,
            emptySet(), "group")

    /**
     * Capacity 31 equals 21 prefix characters, 9 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DeviceKey").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceKey {
        var id_: String? = null
        var group_: DeviceGroup? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once; a field that never appears throws only when the
                // key is built after endObject.
                0 -> id_ = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> group_ = deviceGroupAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("group", "group", reader)
            }
        }
        reader.endObject()
        return DeviceKey(
            id_ ?: throw Util.missingProperty("id", "id", reader),
            group_ ?: throw Util.missingProperty("group", "group", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("group")
        deviceGroupAdapter.toJson(writer, value_.group)
        writer.endObject()
    }
}
