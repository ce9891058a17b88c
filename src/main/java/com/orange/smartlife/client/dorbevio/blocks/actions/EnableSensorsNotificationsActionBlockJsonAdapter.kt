/*
 * Converts EnableSensorsNotificationsActionBlock to and from a JSON object whose only recognised
 * key is params. The value of params is handed to the SensorsActionTypeParams adapter from the
 * Moshi instance. fromJson skips unknown keys and requires params, so every block it returns has
 * non-null params.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnableSensorsNotificationsActionBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnableSensorsNotificationsActionBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val sensorsActionTypeParamsAdapter: JsonAdapter<SensorsActionTypeParams> =
        moshi.adapter(SensorsActionTypeParams::class.java, emptySet(), "params")

    override fun fromJson(reader: JsonReader): EnableSensorsNotificationsActionBlock {
        var params: SensorsActionTypeParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for params fails here; if the key repeats, the last
                    // value wins.
                    params = sensorsActionTypeParamsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("params", "params", reader)
                }
            }
        }
        reader.endObject()
        // A missing params key fails here instead of building a block.
        return EnableSensorsNotificationsActionBlock(params ?: throw Util.missingProperty("params", "params", reader))
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnableSensorsNotificationsActionBlock)"

    override fun toJson(writer: JsonWriter, value: EnableSensorsNotificationsActionBlock?) {
        // Null values are rejected; callers that need them wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        sensorsActionTypeParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
