/*
 * Moshi adapter that converts SetThermostatModeCommandPayload to and from JSON. It uses a string
 * adapter for mode and a nullable double adapter for target_value. fromJson reads all names, skips
 * unknown ones and requires mode. target_value may be absent or null, and in both cases it stays
 * null. toJson rejects a null payload and then writes mode followed by target_value.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class SetThermostatModeCommandPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetThermostatModeCommandPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "target_value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mode")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "target_value")

    override fun fromJson(reader: JsonReader): SetThermostatModeCommandPayload {
        var mode: String? = null
        var targetValue: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> mode = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mode", "mode", reader)
                // A null here is accepted without a check, and a missing key leaves targetValue at
                // its initial null, so the constructor receives null either way.
                1 -> targetValue = this.nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetThermostatModeCommandPayload(
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            target_value = targetValue
        )
    }

    override fun toJson(writer: JsonWriter, value: SetThermostatModeCommandPayload?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mode")
        this.stringAdapter.toJson(writer, value!!.mode)
        writer.name("target_value")
        // A null target value is passed to the adapter instead of being skipped here, so whether
        // the key appears in the output depends on the writer's null serialization setting.
        this.nullableDoubleAdapter.toJson(writer, value.target_value)
        writer.endObject()
    }

    /**
     * 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the parenthesis.
     */
    override fun toString() = StringBuilder(53).apply {
        append("GeneratedJsonAdapter(").append("SetThermostatModeCommandPayload").append(')')
    }.toString()
}
