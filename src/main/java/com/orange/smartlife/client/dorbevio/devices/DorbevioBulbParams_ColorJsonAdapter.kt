/*
 * Reads and writes a DorbevioBulbParams.Color as a JSON object with integer hue and saturation
 * keys, using Moshi. fromJson collects each known key into a local, skips unknown keys, and builds
 * the Color only after the object closes, so both keys must appear. toJson writes both keys in the
 * same fixed order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DorbevioBulbParams_ColorJsonAdapter(moshi: Moshi) :
    JsonAdapter<DorbevioBulbParams.Color>() {
    /**
     * selectName returns the position of a name in this list, so the order here decides which when
     * branch below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "hue",
    "saturation")

    /**
     * A single Int adapter is used for both hue and saturation.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "hue")

    /**
     * The capacity 46 is the exact length of the result: 21 characters of prefix, 24 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DorbevioBulbParams.Color").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioBulbParams.Color {
        reader.beginObject()
        var hue: Int? = null
        var saturation: Int? = null
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails at once, and a repeated key overwrites the
                    // earlier value.
                    hue = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hue",
                            "hue", reader)
                }
                1 -> {
                    saturation = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saturation",
                            "saturation", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is reported only here, after the whole object has been read.
        return DorbevioBulbParams.Color(hue ?: throw Util.missingProperty("hue", "hue", reader), saturation ?:
                throw Util.missingProperty("saturation", "saturation", reader))
    }

    override fun toJson(writer: JsonWriter, value: DorbevioBulbParams.Color?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hue")
        this.intAdapter.toJson(writer, value
                .hue)
        writer.name("saturation")
        this.intAdapter.toJson(writer, value
                .saturation)
        writer.endObject()
    }
}
