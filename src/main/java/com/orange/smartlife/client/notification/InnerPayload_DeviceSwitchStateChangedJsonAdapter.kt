/*
 * Serialises InnerPayload.DeviceSwitchStateChanged, a device key plus a SwitchableState, to and
 * from a JSON object. Both fields are required and are delegated to adapters obtained from Moshi
 * at construction. fromJson collects them in any order and skips unknown names, then validates
 * them once the object closes; toJson writes key and then state.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.SwitchableState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerPayload_DeviceSwitchStateChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<InnerPayload.DeviceSwitchStateChanged>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "state")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
        moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    /**
     * This adapter decides how a state is encoded, so a change to SwitchableState's JSON form only
     * affects this field.
     */
    private val switchableStateAdapter: JsonAdapter<SwitchableState> =
        moshi.adapter(SwitchableState::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): InnerPayload.DeviceSwitchStateChanged {
        var key: DeviceKey? = null
        var state: SwitchableState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                // A JSON null for "state" throws immediately with the property and JSON names,
                // rather than being stored.
                1 -> state = switchableStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"key":…} with no "state", the key check passes and the state check throws a
        // missing-property exception.
        return InnerPayload.DeviceSwitchStateChanged(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InnerPayload.DeviceSwitchStateChanged?) {
        // A null payload raises NullPointerException; wrapping the adapter with nullSafe() lets
        // null be written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.key)

        writer.name("state")
        switchableStateAdapter.toJson(writer, value.state)

        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("InnerPayload.DeviceSwitchStateChanged")
            .append(')')
    }
}
