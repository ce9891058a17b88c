/*
 * Moshi adapter that converts SetTemperatureCommandPayload to and from a JSON object with one
 * integer temperature key. fromJson reads names until the object ends, keeps a matching value and
 * discards other entries, then requires that the temperature was seen. A null temperature or a
 * missing key throws. toJson writes only that key and rejects a null payload.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class SetTemperatureCommandPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetTemperatureCommandPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("temperature")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "temperature")

    override fun fromJson(reader: JsonReader): SetTemperatureCommandPayload {
        var temperature: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> temperature = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("temperature", "temperature", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetTemperatureCommandPayload(
            temperature = temperature ?: throw Util.missingProperty("temperature", "temperature",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetTemperatureCommandPayload?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("temperature")
        this.intAdapter.toJson(writer, value!!.temperature)
        writer.endObject()
    }

    /**
     * 50 is the exact length: 21 for the prefix, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString() = StringBuilder(50).apply {
        append("GeneratedJsonAdapter(").append("SetTemperatureCommandPayload").append(')')
    }.toString()
}
