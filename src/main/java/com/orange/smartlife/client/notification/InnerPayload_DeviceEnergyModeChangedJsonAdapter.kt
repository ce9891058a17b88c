/*
 * Reads and writes InnerPayload.DeviceEnergyModeChanged, pairing a device key with an EnergyMode,
 * as a two-field JSON object. Both fields are required, and each is handled by an adapter obtained
 * from Moshi at construction. fromJson accepts the fields in any order and ignores unknown names,
 * while toJson always emits key and then mode.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.EnergyMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerPayload_DeviceEnergyModeChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<InnerPayload.DeviceEnergyModeChanged>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "mode")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
        moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    private val energyModeAdapter: JsonAdapter<EnergyMode> =
        moshi.adapter(EnergyMode::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): InnerPayload.DeviceEnergyModeChanged {
        var key: DeviceKey? = null
        var mode: EnergyMode? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"mode":…,"key":…}, selectName returns 1 and then 0, so the order of the fields
            // does not matter.
            when (reader.selectName(options)) {
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                // A JSON null for "mode" throws at once instead of being stored. This keeps the
                // later check limited to a field that is absent.
                1 -> mode = energyModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run after endObject, so the whole object is consumed before
        // an absent key or mode is reported.
        return InnerPayload.DeviceEnergyModeChanged(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InnerPayload.DeviceEnergyModeChanged?) {
        // A null payload cannot be written directly; callers must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.key)

        writer.name("mode")
        energyModeAdapter.toJson(writer, value.mode)

        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("InnerPayload.DeviceEnergyModeChanged")
            .append(')')
    }
}
