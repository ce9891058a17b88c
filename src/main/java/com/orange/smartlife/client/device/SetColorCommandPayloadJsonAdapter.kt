/*
 * Moshi adapter that turns a JSON object with integer hue and saturation into a
 * SetColorCommandPayload and back. fromJson reads the object's names one at a time, keeps each
 * matching value in a nullable local and skips any other entry, then builds the payload after the
 * object closes. If either key is missing or null, it throws. toJson refuses a null payload and
 * writes hue, then saturation, through the one shared int adapter.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class SetColorCommandPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetColorCommandPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hue", "saturation")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hue")

    override fun fromJson(reader: JsonReader): SetColorCommandPayload {
        var hue: Int? = null
        var saturation: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, so 0 means hue, 1 means
            // saturation and -1 means any other name.
            when (reader.selectName(this.options)) {
                0 -> hue = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hue",
                    "hue", reader)
                1 -> saturation = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("saturation", "saturation", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetColorCommandPayload(
            hue = hue ?: throw Util.missingProperty("hue", "hue", reader),
            saturation = saturation ?: throw Util.missingProperty("saturation", "saturation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetColorCommandPayload?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hue")
        this.intAdapter.toJson(writer, value!!.hue)
        writer.name("saturation")
        this.intAdapter.toJson(writer, value.saturation)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 characters for the prefix, 22 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString() = StringBuilder(44).apply {
        append("GeneratedJsonAdapter(").append("SetColorCommandPayload").append(')')
    }.toString()
}
