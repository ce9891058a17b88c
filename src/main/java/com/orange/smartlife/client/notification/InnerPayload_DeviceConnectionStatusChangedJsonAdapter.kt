/*
 * Converts between JSON objects and InnerPayload.DeviceConnectionStatusChanged, whose only field
 * is a device key. fromJson matches each name against a fixed options table and passes the
 * matching value to a DeviceKey adapter obtained from the given Moshi at construction; toJson
 * writes that one field back through the same adapter.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerPayload_DeviceConnectionStatusChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<InnerPayload.DeviceConnectionStatusChanged>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
        moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): InnerPayload.DeviceConnectionStatusChanged {
        var key: DeviceKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "key" and -1 for any other name, so {"key":…,"note":1}
            // reads the key and skips "note"; if "key" appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "key" is absent, a missing-property exception is thrown here; an explicit null has
        // already failed inside the loop.
        return InnerPayload.DeviceConnectionStatusChanged(
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InnerPayload.DeviceConnectionStatusChanged?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("InnerPayload.DeviceConnectionStatusChanged")
            .append(')')
    }
}
