/*
 * Converts DorbevioDoorSensorState to and from a JSON object with Moshi, using one delegate
 * adapter per field. fromJson walks the object's names and uses a bit mask to record which
 * defaulted fields (usage, notificationsEnabled) were present. When both were present it calls the
 * plain constructor; when either was missing it calls a defaults constructor found by reflection
 * and cached in constructorRef. toJson writes the three fields in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DorbevioDoorSensorState. Only deviceId is required; usage and
 * notificationsEnabled take their constructor defaults when absent.
 */
class DorbevioDoorSensorStateJsonAdapter(moshi: Moshi) :
        JsonAdapter<DorbevioDoorSensorState>() {
    /**
     * The order fixes the indexes that selectName returns: 0 is deviceId, 1 is usage and 2 is
     * notificationsEnabled, and both the when branches and the mask bits follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "usage",
            "notificationsEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    private val nullableDorbevioDeviceDoorSensorUsageAdapter:
            JsonAdapter<DorbevioDeviceDoorSensorUsage?> =
            moshi.adapter<DorbevioDeviceDoorSensorUsage?>(DorbevioDeviceDoorSensorUsage::class.java,
            emptySet(), "usage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "notificationsEnabled")

    /**
     * Volatile lets a constructor stored by one thread be seen by others; threads that race may
     * each look it up, and they store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<DorbevioDoorSensorState>? = null

    /**
     * 45 is the exact length of "GeneratedJsonAdapter(DorbevioDoorSensorState)": 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DorbevioDoorSensorState").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioDoorSensorState {
        var deviceId: String? = null
        var usage: DorbevioDeviceDoorSensorUsage? = null
        // This is only a placeholder: when the field is absent its mask bit stays set, and the
        // defaults constructor ignores this value.
        var notificationsEnabled: Boolean? = false
        // Every bit starts set, and a set bit means "use the default". Bit 1 is usage and bit 2 is
        // notificationsEnabled; bit 0 belongs to deviceId, which has no default and is never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once, while a missing deviceId fails
                    // only after the object closes, with missingProperty.
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                1 -> {
                    // An explicit null is accepted and still clears the bit, so null replaces the
                    // constructor default.
                    usage = nullableDorbevioDeviceDoorSensorUsageAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    notificationsEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("notificationsEnabled", "notificationsEnabled",
                            reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both defaulted fields were read. For
        // example, if only usage is present the mask is -1 and ~2 = 0xfffffffd, so this test fails
        // and the reflective path supplies the default for notificationsEnabled.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DorbevioDoorSensorState(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    usage = usage,
                    notificationsEnabled = notificationsEnabled as Boolean
                 )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    DorbevioDoorSensorState::class.java.getDeclaredConstructor(String::class.java,
                    DorbevioDeviceDoorSensorUsage::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The arguments follow the looked-up signature, and mask0 tells the constructor which
            // of the passed values to replace with defaults.
            return localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    usage,
                    notificationsEnabled,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioDoorSensorState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        // A null usage still goes through the delegate; whether the name appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("usage")
        nullableDorbevioDeviceDoorSensorUsageAdapter.toJson(writer, value_.usage)
        writer.name("notificationsEnabled")
        booleanAdapter.toJson(writer, value_.notificationsEnabled)
        writer.endObject()
    }
}
