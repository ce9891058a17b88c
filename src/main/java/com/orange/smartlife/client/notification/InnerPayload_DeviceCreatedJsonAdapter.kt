/*
 * Maps JSON objects to InnerPayload.DeviceCreated and back: a required device key, a required
 * device type and an optional extra. Each field has its own adapter, taken from Moshi when the
 * adapter is built. fromJson gathers the values into locals and builds the payload only after the
 * object closes, so the fields may come in any order.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerPayload_DeviceCreatedJsonAdapter(moshi: Moshi) : JsonAdapter<InnerPayload.DeviceCreated>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "type", "extra")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
        moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    private val deviceTypeAdapter: JsonAdapter<DeviceType> =
        moshi.adapter(DeviceType::class.java, emptySet(), "type")

    /**
     * The type is nullable, so a JSON null for "extra" is accepted rather than rejected.
     */
    private val nullableDeviceCreatedExtraAdapter: JsonAdapter<DeviceCreatedExtra?> =
        moshi.adapter(DeviceCreatedExtra::class.java, emptySet(), "extra")

    override fun fromJson(reader: JsonReader): InnerPayload.DeviceCreated {
        var key: DeviceKey? = null
        var type: DeviceType? = null
        var extra: DeviceCreatedExtra? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: "key" is 0, "type" is 1 and "extra" is 2. An
            // unlisted name such as "label" gives -1 and is skipped with its value.
            when (reader.selectName(options)) {
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> type = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // There is no null check here, so both an explicit null and an absent "extra"
                // leave extra null.
                2 -> extra = nullableDeviceCreatedExtraAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key or type throws. Key is checked first, so an object lacking both reports
        // only key.
        return InnerPayload.DeviceCreated(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            extra = extra
        )
    }

    override fun toJson(writer: JsonWriter, value: InnerPayload.DeviceCreated?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.key)

        writer.name("type")
        deviceTypeAdapter.toJson(writer, value.type)

        // "extra" is named even when its value is null, and that null is passed on to the nullable
        // adapter.
        writer.name("extra")
        nullableDeviceCreatedExtraAdapter.toJson(writer, value.extra)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InnerPayload.DeviceCreated")
            .append(')')
    }
}
