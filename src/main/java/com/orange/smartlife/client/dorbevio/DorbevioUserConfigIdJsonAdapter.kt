package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import rg.b_2

class DorbevioUserConfigIdJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioUserConfigId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        // Capacity 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for the class name,
        // 1 for ')'.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DorbevioUserConfigId").append(')')
        }
    }

    /**
     * A JSON null "id" is rejected inside the loop and a missing "id" after it; unknown names are
     * discarded.
     */
    override fun fromJson(reader: JsonReader): DorbevioUserConfigId {
        var id: String? = null
        reader.e()
        while (reader.E()) {
            when (reader.D0(options)) {
                -1 -> {
                    reader.H0()
                    reader.I0()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw b_2.v("id", "id", reader)
                    }
                }
            }
        }
        reader.B()
        @Suppress("UNCHECKED_CAST")
        return DorbevioUserConfigId(
                id = id ?: throw b_2.m("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioUserConfigId?) {
        // Null is rejected rather than written; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.c0("id")
        stringAdapter.toJson(writer, value_.id)
        writer.L()
    }
}
