/*
 * Converts DorbevioBulbParams.White to and from a JSON object holding one integer temperature key,
 * using Moshi. Reading walks every key of the object, keeps the last temperature seen and skips
 * the rest, then requires that temperature was present. Writing emits just that key.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DorbevioBulbParams_WhiteJsonAdapter(moshi: Moshi) :
    JsonAdapter<DorbevioBulbParams.White>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
    "temperature")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "temperature")

    /**
     * 46 is the exact length of the result: 21 prefix characters, 24 for the type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DorbevioBulbParams.White").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioBulbParams.White {
        reader.beginObject()
        var temperature: Int? = null
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws at once rather than counting as a missing key.
                    temperature = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("temperature",
                            "temperature", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if the object closed without any temperature key.
        return DorbevioBulbParams.White(temperature ?: throw Util.missingProperty("temperature", "temperature", reader))
    }

    override fun toJson(writer: JsonWriter, value: DorbevioBulbParams.White?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("temperature")
        this.intAdapter.toJson(writer, value
                .temperature)
        writer.endObject()
    }
}
