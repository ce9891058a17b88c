/*
 * Reads and writes a DoorsOpenedEventBlock as a JSON object with a single params key, and hands
 * the nested value to the adapter Moshi supplies for DoorSensorsEventTypeParams. Reading skips
 * unknown keys and throws if params is absent or null. Writing throws on a null block.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DoorsOpenedEventBlockJsonAdapter(moshi: Moshi) : JsonAdapter<DoorsOpenedEventBlock>() {

    /**
     * selectName returns 0 for params and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val doorSensorsEventTypeParamsAdapter: JsonAdapter<DoorSensorsEventTypeParams> =
        moshi.adapter(
            DoorSensorsEventTypeParams::class.java, emptySet(),
            "params"
        )

    override fun fromJson(reader: JsonReader): DoorsOpenedEventBlock {
        var params: DoorSensorsEventTypeParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is dropped together with its value, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // If params appears twice, the second value overwrites the first.
                0 -> params = doorSensorsEventTypeParamsAdapter.fromJson(reader)?:
                        throw Util.unexpectedNull("params", "params", reader)

            }
        }
        reader.endObject()
        // Only here can a missing key be detected, because the loop cannot know whether params
        // will still come.
        return DoorsOpenedEventBlock(params ?: throw Util.missingProperty("params", "params", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DoorsOpenedEventBlock?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("params")
        doorSensorsEventTypeParamsAdapter.toJson(writer, value_.params)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the text built below: 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("DoorsOpenedEventBlock")
        append(')')
    }
}
