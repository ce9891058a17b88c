/*
 * Maps PlugTearedOffEventBlock to a JSON object with a single params field and back, relying on a
 * Moshi adapter for PlugsEventTypeParams for the nested value. Reading needs params present and
 * non-null; writing outputs exactly that one field.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PlugTearedOffEventBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlugTearedOffEventBlock>() {

    /**
     * selectName yields 0 for params and -1 for all other names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")
    private val plugsEventTypeParamsAdapter: JsonAdapter<PlugsEventTypeParams> =
        moshi.adapter(PlugsEventTypeParams::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): PlugTearedOffEventBlock {
        var params: PlugsEventTypeParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys are skipped with their values, leaving the reader at the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null params value fails at once instead of being treated as missing.
                0 -> params = plugsEventTypeParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "params", "params", reader
                )
            }
        }
        reader.endObject()
        // If params never appeared, this throws a missing-property error after the object is
        // closed.
        return PlugTearedOffEventBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, block: PlugTearedOffEventBlock?) {
        // Throws before writing anything, so a null block leaves the writer untouched.
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        plugsEventTypeParamsAdapter.toJson(writer, block.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PlugTearedOffEventBlock")
        append(')')
    }
}
