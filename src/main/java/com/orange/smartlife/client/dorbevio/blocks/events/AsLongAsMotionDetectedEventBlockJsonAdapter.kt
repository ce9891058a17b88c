/*
 * Reads and writes an AsLongAsMotionDetectedEventBlock as a one-member JSON object. The value of
 * params is delegated to a MotionSensorsEventTypeParams adapter obtained from Moshi when this
 * adapter is built. fromJson rejects a null or missing params. toJson writes params back and
 * nothing else.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AsLongAsMotionDetectedEventBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AsLongAsMotionDetectedEventBlock>() {
    /**
     * The position of params in this list is the 0 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("params")

    private val motionSensorsEventTypeParamsAdapter: JsonAdapter<MotionSensorsEventTypeParams>
            = moshi.adapter(MotionSensorsEventTypeParams::class.java, kotlin.collections.setOf(),
        "params")

    override fun toString(): String {
        // 54 equals 21 prefix characters, 32 characters of the class name and 1 closing
        // parenthesis, so the builder never grows.
        return StringBuilder(54)
                .append("GeneratedJsonAdapter(").append("AsLongAsMotionDetectedEventBlock").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): AsLongAsMotionDetectedEventBlock {
        var params: MotionSensorsEventTypeParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Fails on an explicit null with unexpectedNull. With repeated params members,
                    // the last one is kept.
                    params = motionSensorsEventTypeParamsAdapter.fromJson(reader)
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
        // The missingProperty error is raised only after endObject, so it is reported once the
        // whole object has been consumed.
        return AsLongAsMotionDetectedEventBlock(
                params =
                        params ?: throw Util.missingProperty("params", "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AsLongAsMotionDetectedEventBlock?) {
        // Writing a null block throws unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        motionSensorsEventTypeParamsAdapter.toJson(writer, value.params)
        writer.endObject()
    }
}
