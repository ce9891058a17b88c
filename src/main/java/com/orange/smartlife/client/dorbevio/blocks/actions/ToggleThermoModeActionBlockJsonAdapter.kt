/*
 * Converts ToggleThermoModeActionBlock to and from a JSON object whose only key, "params", is
 * handled by Moshi's ThermostatsActionTypeParams adapter. Unknown keys are skipped while reading.
 * A missing or null "params" makes fromJson throw.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ToggleThermoModeActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ToggleThermoModeActionBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val thermostatsActionTypeParamsAdapter: JsonAdapter<ThermostatsActionTypeParams> =
        moshi.adapter(ThermostatsActionTypeParams::class.java, emptySet(), "params")

    override fun toString(): String = "GeneratedJsonAdapter(ToggleThermoModeActionBlock)"

    override fun fromJson(reader: JsonReader): ToggleThermoModeActionBlock {
        var params: ThermostatsActionTypeParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "params", and -1 means an unrecognised key, which is skipped with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for params throws at once; a duplicate "params" key replaces the
                // earlier value.
                0 -> params = thermostatsActionTypeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("params", "params", reader)
            }
        }
        reader.endObject()

        // Throws missingProperty when the object had no "params" key, for example {} or
        // {"other":1}.
        return ToggleThermoModeActionBlock(
            params = params ?: throw Util.missingProperty("params","params",reader)
        )
    }

    override fun toJson(writer: JsonWriter, block: ToggleThermoModeActionBlock?) {
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("params")
        // Writes the value returned by getTypeParams(), which in ToggleThermoModeActionBlock is
        // the params property, so a round trip keeps the same field.
        thermostatsActionTypeParamsAdapter.toJson(writer, block.getTypeParams())

        writer.endObject()
    }
}
