/*
 * Reads and writes Group as a JSON object with groupId, name and devices. Strings go through one
 * shared String adapter, and the list goes through a Moshi adapter for List<DeviceKey>. fromJson
 * fills nullable locals in whatever order the keys appear and skips unknown keys. It requires all
 * three fields only after endObject. If a key appears twice, the last value wins because each
 * branch overwrites its local. toJson writes the three fields in a fixed order.
 */
package com.orange.smartlife.client.group

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {
    /**
     * Positions map to the when branches below: groupId is 0, name is 1 and devices is 2.
     * Reordering them changes which field a value lands in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("groupId",
            "name",
            "devices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "groupId")

    /**
     * Built from a parameterized type so the DeviceKey element type is known at runtime despite
     * erasure.
     */
    private val listOfDeviceKeyAdapter: JsonAdapter<List<DeviceKey>> =
        moshi.adapter<List<DeviceKey>>(Types.newParameterizedType(List::class.java,
            DeviceKey::class.java), emptySet(), "devices")

    override fun fromJson(reader: JsonReader): Group {
        var groupId: String? = null
        var name: String? = null
        var devices: List<DeviceKey>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                    "groupId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> devices = listOfDeviceKeyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("devices", "devices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws with its own name; for example, {"groupId":"g1","name":"n"} fails
        // at devices.
        return Group(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("devices")
        listOfDeviceKeyAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Group").append(')') }
}
