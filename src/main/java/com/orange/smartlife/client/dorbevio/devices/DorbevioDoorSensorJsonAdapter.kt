/*
 * Converts DorbevioDoorSensor to and from a JSON object by hand, passing each field to a Moshi
 * adapter obtained once at construction. Reading walks the object's names, fills locals and
 * records in a bit mask which defaulted parameters were present. The mask then picks between the
 * plain constructor and a reflective one that fills in defaults. Writing emits deviceId and then
 * usage.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DorbevioDoorSensorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DorbevioDoorSensor>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "usage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val nullableDorbevioDeviceDoorSensorUsageAdapter:
        JsonAdapter<DorbevioDeviceDoorSensorUsage?> =
        moshi.adapter(DorbevioDeviceDoorSensorUsage::class.java, emptySet(), "usage")

    @Volatile
    private var constructorRef: Constructor<DorbevioDoorSensor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"DorbevioDoorSensor"})"

    override fun fromJson(reader: JsonReader): DorbevioDoorSensor {
        // Every bit set means every defaulted parameter is still absent; bit 1 (value 2) stands
        // for usage.
        var mask0 = -1
        var deviceId: String? = null
        var usage: DorbevioDeviceDoorSensorUsage? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null deviceId fails here, while a missing one fails only after the
                // object ends.
                0 -> deviceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "deviceId", reader)

                1 -> {
                    usage = nullableDorbevioDeviceDoorSensorUsageAdapter.fromJson(reader)
                    // Clearing the bit even for an explicit null marks usage as given, so the null
                    // is kept rather than defaulted.
                    mask0 = mask0 and (2.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -3 is -1 with bit 1 cleared, so every defaulted field was read and the plain constructor
        // suffices.
        return if (mask0 == -3) {
            DorbevioDoorSensor(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                usage = usage,
            )
        } else {
            // For example, {"deviceId":"a"} leaves the mask at -1, and the defaults constructor,
            // given the mask and marker, lets Kotlin supply usage's default; the lookup is cached
            // in constructorRef.
            val localConstructor: Constructor<DorbevioDoorSensor> =
                constructorRef ?: DorbevioDoorSensor::class.java.getDeclaredConstructor(String::class.java,
                        DorbevioDeviceDoorSensorUsage::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                usage,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioDoorSensor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("usage")
        nullableDorbevioDeviceDoorSensorUsageAdapter.toJson(writer, value_.usage)
        writer.endObject()
    }
}
