/*
 * Converts an AnyDoorStillOpenedAfterDelayEventBlock to and from a JSON object with a single known
 * member, params. The params value is read and written by a DoorSensorsAndDelayEventTypeParams
 * adapter, which is looked up from the Moshi instance once, at construction. Members other than
 * params are skipped on read and are never written, so they are lost in a round trip.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnyDoorStillOpenedAfterDelayEventBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnyDoorStillOpenedAfterDelayEventBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val doorSensorsAndDelayEventTypeParamsAdapter: JsonAdapter<DoorSensorsAndDelayEventTypeParams>
            = moshi.adapter(DoorSensorsAndDelayEventTypeParams::class.java, kotlin.collections.setOf(),
        "params")

    override fun toString(): String {
        // The capacity of 60 is the exact output length: 21 characters for the prefix, 38 for the
        // class name and 1 for the closing parenthesis.
        return StringBuilder(60)
                .append("GeneratedJsonAdapter(").append("AnyDoorStillOpenedAfterDelayEventBlock")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): AnyDoorStillOpenedAfterDelayEventBlock {
        var params: DoorSensorsAndDelayEventTypeParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here with unexpectedNull and is not treated as absent. If
                    // params appears twice, the later value overwrites the earlier one.
                    params = doorSensorsAndDelayEventTypeParamsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("params", "params", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} or {"other":1} reaches this point with params still null, so
        // missingProperty is thrown.
        return AnyDoorStillOpenedAfterDelayEventBlock(
                params =
                        params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AnyDoorStillOpenedAfterDelayEventBlock?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        doorSensorsAndDelayEventTypeParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
