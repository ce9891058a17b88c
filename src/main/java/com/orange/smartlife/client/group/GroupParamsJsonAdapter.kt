/*
 * Reads and writes GroupParams as a JSON object with name and devices. The reader scans keys in
 * any order, skips unknown ones, and checks for both fields only after endObject. As a result, a
 * null value fails at its key, while an absent key fails at the end. The writer emits name and
 * then devices, and it rejects a null GroupParams outright.
 */
package com.orange.smartlife.client.group

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GroupParams>() {
    /**
     * selectName returns 0 for name and 1 for devices, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "devices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "name")

    private val
            listOfDeviceKeyAdapter: JsonAdapter<List<DeviceKey>> = moshi.adapter<List<DeviceKey>>(
        Types.newParameterizedType(
                List::class.java, DeviceKey::class.java), emptySet(), "devices"
    )

    override fun fromJson(reader: JsonReader): GroupParams {
        var name: String? = null
        var devices: List<DeviceKey>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // An empty array yields an empty list and is accepted; only JSON null is rejected.
                1 -> devices = listOfDeviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "devices", "devices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupParams(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupParams?) {
        // Nullable values must go through nullSafe(), which handles null before this adapter is
        // called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("devices")
        listOfDeviceKeyAdapter.toJson(writer,
            value_.devices)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for GroupParams and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GroupParams").append(')') }
}
