/*
 * Converts DorbevioMotionSensor to and from a JSON object that holds one required string,
 * deviceId. fromJson skips every other name. It rejects an explicit null at once and an absent
 * deviceId only after the object closes. toJson writes the single field.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DorbevioMotionSensor. deviceId is its only field, and unknown names are
 * skipped.
 */
class DorbevioMotionSensorJsonAdapter(moshi: Moshi) :
        JsonAdapter<DorbevioMotionSensor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    /**
     * 42 is the exact length of "GeneratedJsonAdapter(DorbevioMotionSensor)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DorbevioMotionSensor").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioMotionSensor {
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for deviceId and -1 for any name that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If deviceId appears more than once, the last value read wins.
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
            }
        }
        reader.endObject()
        // The whole object has already been consumed before this check, so an absent deviceId is
        // reported only after endObject.
        return DorbevioMotionSensor(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioMotionSensor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
