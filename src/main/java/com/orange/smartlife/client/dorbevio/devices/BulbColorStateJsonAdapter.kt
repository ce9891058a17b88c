/*
 * Converts between BulbColorState and a JSON object with "hue" and "saturation" fields. fromJson
 * collects both fields, in any order, into nullable locals and skips unknown names. Only after the
 * object closes does it check that each field was present. toJson always writes hue first, then
 * saturation.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BulbColorStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulbColorState>() {
    /**
     * The order of the options fixes the selectName indices: 0 is hue and 1 is saturation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hue", "saturation")

    /**
     * One Int adapter serves both fields. The "hue" argument only labels the property in Moshi's
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "hue"
    )

    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("BulbColorState").append(')')
        return sb.toString()
    }

    /**
     * For example, {"saturation":50,"hue":10,"x":1} yields hue 10 and saturation 50. Omitting hue
     * throws even when saturation is set.
     */
    override fun fromJson(reader: JsonReader): BulbColorState {
        var hue: Int? = null
        var saturation: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hue", "hue", reader)
                1 -> saturation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "saturation", "saturation", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BulbColorState(
            hue = hue ?: throw Util.missingProperty("hue", "hue", reader),
            saturation = saturation ?: throw Util.missingProperty("saturation", "saturation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BulbColorState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hue")
        intAdapter.toJson(writer, value_.hue)

        writer.name("saturation")
        intAdapter.toJson(writer, value_.saturation)


        writer.endObject()
    }
}
