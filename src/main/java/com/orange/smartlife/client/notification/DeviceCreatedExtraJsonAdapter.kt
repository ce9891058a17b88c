/*
 * Converts DeviceCreatedExtra to and from a JSON object whose only read member is "uuid". A JSON
 * null and a missing member both give a null uuid, so reading never fails on that field, and
 * unknown members are skipped.
 */
package com.orange.smartlife.client.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceCreatedExtraJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceCreatedExtra>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    /**
     * Capacity 40 matches "GeneratedJsonAdapter(" (21) plus "DeviceCreatedExtra" (18) plus ")"
     * (1).
     */
    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("DeviceCreatedExtra").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): DeviceCreatedExtra {
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> uuid = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceCreatedExtra(
                uuid = uuid
        )
    }

    override fun toJson(writer: JsonWriter, extra: DeviceCreatedExtra?) {
        if (extra == null) {
            // Only the extra itself must be non-null; a null uuid inside it is still handed to the
            // nullable adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        this.nullableStringAdapter.toJson(writer, extra.uuid)
        writer.endObject()
    }

}
