/*
 * Converts DeviceEvent to and from a JSON object, using one Moshi adapter per field that is
 * fetched once in the constructor. Reading stores each recognized value in a local and clears a
 * mask bit for each defaultable field it sees. The mask then picks either the plain constructor or
 * the default-arguments constructor, which is found by reflection and cached. Writing emits all
 * four names in declaration order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DeviceEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceEvent>() {
    /**
     * selectName returns a name's position in this list, so this order must match the indices 0 to
     * 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "deviceType",
            "deviceUsage", "isOpen")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "date")

    private val deviceTypeAdapter: JsonAdapter<DeviceType> = moshi.adapter(DeviceType::class.java,
            emptySet(), "deviceType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceUsage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isOpen")

    /**
     * Caches the reflective constructor lookup; volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceEvent>? = null

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeviceEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceEvent {
        var date_: Date? = null
        var deviceType_: DeviceType? = null
        var deviceUsage_: String? = null
        var isOpen_: Boolean = false

        reader.beginObject()
        var mask = -1 // Bits of defaulted properties are cleared once they are read
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // An explicit JSON null for a required field throws here, while a field that never
                // appears throws only after the loop.
                0 -> date_ = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> deviceType_ = deviceTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                2 -> {
                    deviceUsage_ = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // Unlike leaving isOpen out, an explicit null for it throws instead of falling
                    // back to false.
                    isOpen_ = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOpen", "isOpen", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Only bits 2 and 3 (deviceUsage, isOpen) are ever cleared, so -13 means both were
        // present; input with only date and deviceType leaves -1 and takes the other branch.
        return if (mask == -13) {
            @Suppress("UNCHECKED_CAST") DeviceEvent(
                date_ ?: throw Util.missingProperty("date", "date", reader),
                deviceType_ ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                deviceUsage_,
                isOpen_
            )
        } else {
            // Kotlin's default-arguments constructor takes the mask plus a marker, and its
            // still-set bits select declared defaults; a mask of -5 keeps the read deviceUsage but
            // defaults isOpen.
            val localConstructor = this.constructorRef ?: DeviceEvent::class.java.getDeclaredConstructor(Date::class.java, DeviceType::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                date_ ?: throw Util.missingProperty("date", "date", reader),
                deviceType_ ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                deviceUsage_,
                isOpen_,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("deviceType")
        deviceTypeAdapter.toJson(writer, value_.deviceType)
        writer.name("deviceUsage")
        nullableStringAdapter.toJson(writer, value_.deviceUsage)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.endObject()
    }
}
