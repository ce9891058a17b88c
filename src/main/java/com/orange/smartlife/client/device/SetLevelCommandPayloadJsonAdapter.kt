/*
 * Moshi adapter that converts SetLevelCommandPayload to and from a JSON object with a single
 * integer level key. fromJson scans every name, keeps a matching value in a nullable local and
 * skips other entries, then builds the payload once the object closes. toJson rejects a null
 * payload and writes just the level key.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

internal class SetLevelCommandPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetLevelCommandPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("level")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

    override fun fromJson(reader: JsonReader): SetLevelCommandPayload {
        var level: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for level throws unexpectedNull at this point, while an
                // absent key only fails at the missingProperty check after endObject.
                0 -> level = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("level", "level", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetLevelCommandPayload(
            level = level ?: throw Util.missingProperty("level", "level", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetLevelCommandPayload?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("level")
        this.intAdapter.toJson(writer, value!!.level)
        writer.endObject()
    }

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString() = StringBuilder(44).apply {
        append("GeneratedJsonAdapter(").append("SetLevelCommandPayload").append(')')
    }.toString()
}
