/*
 * Converts InnerPayload.DevicePowerChanged to and from JSON with three required fields: a device
 * key, a numeric value and a timestamp. Each field is read through its own adapter, fetched from
 * Moshi at construction. The Date adapter therefore has to be registered on that Moshi instance,
 * because Moshi does not supply one for java.util.Date itself.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class InnerPayload_DevicePowerChangedJsonAdapter(moshi: Moshi) : JsonAdapter<InnerPayload.DevicePowerChanged>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "value", "timestamp")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
        moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    /**
     * Double::class.java in Kotlin names the primitive double type, so Moshi reads any JSON
     * number; for example, 3 becomes 3.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "value")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "timestamp")


    override fun fromJson(reader: JsonReader): InnerPayload.DevicePowerChanged {
        var key: DeviceKey? = null
        // The local is named value_ so it stays distinct from the value parameter of toJson.
        var value_: Double? = null
        var timestamp: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each of the three names maps to its options index, and a name that appears twice
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> timestamp = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields must be present. They are checked in the order key, value, timestamp,
        // and the first one missing is the one reported.
        return InnerPayload.DevicePowerChanged(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InnerPayload.DevicePowerChanged?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.key)

        writer.name("value")
        // The value is written through the same double adapter that reads it, which keeps the
        // output symmetric with fromJson.
        doubleAdapter.toJson(writer, value.value)

        writer.name("timestamp")
        dateAdapter.toJson(writer, value.timestamp)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("InnerPayload.DevicePowerChanged")
            .append(')')
    }
}
