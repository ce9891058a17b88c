/*
 * Reads and writes DorbevioCamera as a JSON object with a single string deviceId key, using Moshi.
 * Unknown keys are skipped while reading. The camera is built only after the object closes, and
 * reading fails if deviceId never appeared or was null.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DorbevioCameraJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioCamera>() {
    /**
     * The index of each name here is the value selectName reports to the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "deviceId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "deviceId")

    /**
     * 36 is the exact length of the result: 21 for the prefix, 14 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DorbevioCamera").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioCamera {
        reader.beginObject()
        var deviceId: String? = null
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> {
                    deviceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after its name so that the reader is left at the next
                    // key or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DorbevioCamera(deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader))
    }

    override fun toJson(writer: JsonWriter, value: DorbevioCamera?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        this.stringAdapter.toJson(writer, value
                .deviceId)
        writer.endObject()
    }
}
