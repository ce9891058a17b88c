/*
 * Reads and writes MotionSensorsEventTypeParams as a JSON object with one recognized key,
 * motionSensors, passing the array to a Moshi list adapter for DorbevioMotionSensor obtained when
 * the adapter is built. Parsing collects the value while walking the object and only constructs
 * the result once the object is closed; writing emits that single key.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class MotionSensorsEventTypeParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MotionSensorsEventTypeParams>() {

    /**
     * selectName maps motionSensors to index 0; anything else gives -1 and is skipped below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("motionSensors")
    private val listOfDorbevioMotionSensorAdapter: JsonAdapter<kotlin.collections.List<DorbevioMotionSensor>> =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.List::class.java, DorbevioMotionSensor::class.java
            ), emptySet(), "motionSensors"
        )

    override fun fromJson(reader: JsonReader): MotionSensorsEventTypeParams {
        var motionSensors: kotlin.collections.List<DorbevioMotionSensor>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Skipping both the name and its value keeps the reader positioned at the next key for
            // unrecognized fields.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null array fails immediately, while an empty array is accepted and gives an
                // empty sensor list.
                0 -> motionSensors = listOfDorbevioMotionSensorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "motionSensors", "motionSensors", reader
                )
            }
        }
        reader.endObject()
        // If no motionSensors key was seen, parsing throws a missing-property error rather than
        // returning an object with no sensors.
        return MotionSensorsEventTypeParams(
            motionSensors = motionSensors ?: throw Util.missingProperty(
                "motionSensors", "motionSensors", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, params: MotionSensorsEventTypeParams?) {
        // The null check comes before beginObject so nothing is written when it fails.
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("motionSensors")
        listOfDorbevioMotionSensorAdapter.toJson(writer, params.motionSensors)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MotionSensorsEventTypeParams")
        append(')')
    }
}
