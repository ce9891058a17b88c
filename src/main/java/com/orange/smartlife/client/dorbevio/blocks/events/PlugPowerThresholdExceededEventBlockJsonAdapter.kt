/*
 * Turns PlugPowerThresholdExceededEventBlock into JSON and back, using an object whose only field
 * is params and delegating that nested object to a Moshi adapter for
 * PlugsAndPowerThresholdEventTypeParams. fromJson requires params to be present and non-null;
 * toJson writes it under the same name.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PlugPowerThresholdExceededEventBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlugPowerThresholdExceededEventBlock>() {

    /**
     * Index 0 is params; every other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")
    private val plugsAndPowerThresholdEventTypeParamsAdapter: JsonAdapter<PlugsAndPowerThresholdEventTypeParams> =
        moshi.adapter(
            PlugsAndPowerThresholdEventTypeParams::class.java, emptySet(), "params"
        )

    override fun fromJson(reader: JsonReader): PlugPowerThresholdExceededEventBlock {
        var params: PlugsAndPowerThresholdEventTypeParams? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognized names and their values are discarded so additional fields do not stop
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws immediately; a repeated params key replaces the earlier
                // value.
                0 -> params = plugsAndPowerThresholdEventTypeParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "params", "params", reader
                )
            }
        }
        reader.endObject()
        // Construction waits until endObject so the whole object has been consumed; a missing
        // params key throws here.
        return PlugPowerThresholdExceededEventBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader),
        )
    }

    override fun toJson(writer: JsonWriter, block: PlugPowerThresholdExceededEventBlock?) {
        // A null block cannot be written; wrapping the adapter with nullSafe() is needed for that.
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        plugsAndPowerThresholdEventTypeParamsAdapter.toJson(writer, block.params)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PlugPowerThresholdExceededEventBlock")
        append(')')
    }
}
