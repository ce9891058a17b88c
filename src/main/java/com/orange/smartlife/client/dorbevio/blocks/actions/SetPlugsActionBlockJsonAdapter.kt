/*
 * Converts SetPlugsActionBlock to and from a JSON object whose one recognised key is "params". The
 * value of that key goes through a PlugsActionTypeParams adapter, which is fetched once from the
 * Moshi instance and reused. fromJson scans every key and skips unknown ones. It builds the block
 * only if params was present and non-null, and toJson writes back just the params key. For example
 * {"params":{...},"extra":1} reads the same as {"params":{...}}, and a repeated params key keeps
 * the last value read.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPlugsActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SetPlugsActionBlock>() {
    /**
     * Index 0 of these options is "params". selectName returns -1 for any other key, and the
     * reader then skips that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    /**
     * The trailing "params" only labels this adapter lookup in Moshi's error messages.
     */
    private val plugsActionTypeParamsAdapter: JsonAdapter<PlugsActionTypeParams> = moshi.adapter(PlugsActionTypeParams::class.java, emptySet(), "params")
    override fun fromJson(reader: JsonReader): SetPlugsActionBlock {
        reader.beginObject()
        var paramsActionTypeParams: PlugsActionTypeParams? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paramsActionTypeParams = plugsActionTypeParamsAdapter.fromJson(reader)
                    if (paramsActionTypeParams == null) {
                        // An explicit JSON null for params fails here with a JsonDataException,
                        // before the missing-key check below is reached.
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached when the object had no params key at all, so {} fails here.
        if (paramsActionTypeParams == null) {
            throw Util.missingProperty("params", "params", reader)
        }
        return SetPlugsActionBlock(paramsActionTypeParams)
    }

    override fun toJson(writer: JsonWriter, setPlugsActionBlock: SetPlugsActionBlock?) {
        if (setPlugsActionBlock == null) {
            // Null blocks are refused, so callers that need to write nulls must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        plugsActionTypeParamsAdapter.toJson(writer, setPlugsActionBlock.params)
        writer.endObject()
    }

    /**
     * This is only a debugging label, and the capacity 41 equals the length of the built text.
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(")
        append("SetPlugsActionBlock")
        append(')')
    }.toString()

}
