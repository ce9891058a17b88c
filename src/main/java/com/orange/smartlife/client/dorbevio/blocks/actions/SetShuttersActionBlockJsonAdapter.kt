/*
 * Converts SetShuttersActionBlock to and from a JSON object with the single key "params". That
 * key's value goes through a ShuttersActionTypeParams adapter obtained once from Moshi. fromJson
 * skips unrecognised keys and throws when params is missing or JSON null, so every block it
 * returns carries params. toJson writes params back through the block's getParams accessor.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetShuttersActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SetShuttersActionBlock>() {
    /**
     * selectName maps "params" to 0 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val shuttersActionTypeParamsAdapter: JsonAdapter<ShuttersActionTypeParams> = moshi.adapter(ShuttersActionTypeParams::class.java, emptySet(), "params")
    override fun fromJson(reader: JsonReader): SetShuttersActionBlock {
        reader.beginObject()
        var shuttersActionTypeParams: ShuttersActionTypeParams? = null
        while (reader.hasNext()) {
            // Keys are matched in whatever order they appear, and a repeated params key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    shuttersActionTypeParams = shuttersActionTypeParamsAdapter.fromJson(reader)
                    if (shuttersActionTypeParams == null) {
                        // Raised for {"params":null}, since the block needs non-null params.
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (shuttersActionTypeParams == null) {
            // Raised for an object with no params key, such as {}.
            throw Util.missingProperty("params", "params", reader)
        }
        return SetShuttersActionBlock(shuttersActionTypeParams)
    }

    override fun toJson(writer: JsonWriter, setShuttersActionBlock: SetShuttersActionBlock?) {
        if (setShuttersActionBlock == null) {
            // Writing null needs a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        // params is private in SetShuttersActionBlock, so the public getter is used here.
        shuttersActionTypeParamsAdapter.toJson(writer, setShuttersActionBlock.getParams())
        writer.endObject()
    }

    /**
     * This is a debug label, and 44 is the length of
     * "GeneratedJsonAdapter(SetShuttersActionBlock)".
     */
    override fun toString(): String = StringBuilder(44).apply {
        append("GeneratedJsonAdapter(")
        append("SetShuttersActionBlock")
        append(')')
    }.toString()
}
