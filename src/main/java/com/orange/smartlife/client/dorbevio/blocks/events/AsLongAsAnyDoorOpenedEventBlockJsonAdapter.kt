/*
 * Serializes an AsLongAsAnyDoorOpenedEventBlock as {"params": ...}, handing the inner value to a
 * DoorSensorsAndDelayEventTypeParams adapter taken from Moshi. fromJson requires params to be
 * present and non-null. toJson writes exactly one member, so unknown input members are dropped.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AsLongAsAnyDoorOpenedEventBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AsLongAsAnyDoorOpenedEventBlock>() {
    /**
     * selectName returns 0 for params, which is the only entry here. Every other name returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val doorSensorsAndDelayEventTypeParamsAdapter: JsonAdapter<DoorSensorsAndDelayEventTypeParams>
            = moshi.adapter(DoorSensorsAndDelayEventTypeParams::class.java, kotlin.collections.setOf(),
        "params")

    override fun toString(): String {
        // 53 is the exact length of the result: 21 for the prefix, 31 for the class name and 1 for
        // the parenthesis.
        return StringBuilder(53)
                .append("GeneratedJsonAdapter(").append("AsLongAsAnyDoorOpenedEventBlock").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): AsLongAsAnyDoorOpenedEventBlock {
        var params: DoorSensorsAndDelayEventTypeParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    params = doorSensorsAndDelayEventTypeParamsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("params", "params", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This must follow skipName, because a -1 from selectName leaves the unmatched
                    // name unread. skipValue then discards the whole value, including any nested
                    // objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AsLongAsAnyDoorOpenedEventBlock(
                params =
                        params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AsLongAsAnyDoorOpenedEventBlock?) {
        // Registering the adapter through nullSafe() makes a null block write as JSON null instead
        // of throwing here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        doorSensorsAndDelayEventTypeParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
