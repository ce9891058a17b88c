package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import rg.b_2

class BulbColorStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulbColorState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hue", "saturation")

    /**
     * This one Int adapter is shared by hue and saturation.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "hue"
    )

    override fun toString(): String {
        // Capacity 36 is 21 for the prefix, 14 for "BulbColorState" and 1 for ')'.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("BulbColorState").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BulbColorState {
        var hue: Int? = null
        var saturation: Int? = null
        reader.e()
        while (reader.E()) {
            // Branch indices follow the order of names in options: 0 is hue, 1 is saturation.
            when (reader.D0(options)) {
                0 -> hue = intAdapter.fromJson(reader) ?: throw b_2.v("hue", "hue", reader)
                1 -> saturation = intAdapter.fromJson(reader) ?: throw b_2.v(
                    "saturation", "saturation", reader)
                -1 -> {
                    reader.H0()
                    reader.I0()
                }
            }
        }
        reader.B()
        // Both keys are required; either one missing throws.
        return BulbColorState(
            hue = hue ?: throw b_2.m("hue", "hue", reader),
            saturation = saturation ?: throw b_2.m("saturation", "saturation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BulbColorState?) {
        // Null must be handled by a nullSafe() wrapper; this adapter never writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.c0("hue")
        intAdapter.toJson(writer, value_.hue)

        writer.c0("saturation")
        intAdapter.toJson(writer, value_.saturation)


        writer.L()
    }
}
