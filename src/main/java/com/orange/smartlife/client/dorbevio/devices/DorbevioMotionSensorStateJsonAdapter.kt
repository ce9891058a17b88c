/*
 * Converts DorbevioMotionSensorState to and from JSON with Moshi. fromJson reads deviceId and
 * notificationsEnabled, clearing bit 1 of a mask when notificationsEnabled is present. If it was
 * present, the normal constructor is called; otherwise a defaults constructor found by reflection
 * and cached in constructorRef fills in the default. deviceId is required on both paths, and
 * toJson always writes both fields.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes DorbevioMotionSensorState. notificationsEnabled may be absent, and then it
 * takes its constructor default of false.
 */
class DorbevioMotionSensorStateJsonAdapter(moshi: Moshi) :
        JsonAdapter<DorbevioMotionSensorState>() {
    /**
     * Index 0 is deviceId and index 1 is notificationsEnabled; the when branches rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
            "notificationsEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "notificationsEnabled")

    /**
     * Volatile lets a constructor found by one thread be seen by others; a race only repeats the
     * same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DorbevioMotionSensorState>? = null

    /**
     * 47 is the exact length of the text: 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DorbevioMotionSensorState").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioMotionSensorState {
        var deviceId: String? = null
        // This false is used only as a placeholder: if the field is absent, bit 1 stays set and
        // the declared default replaces it.
        var notificationsEnabled: Boolean? = false
        // Each set bit asks for a default. Bit 1 is notificationsEnabled, and bit 0, for deviceId,
        // always stays set.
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
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                1 -> {
                    // A JSON null is rejected even though a default exists; only absence of the
                    // name brings in the default.
                    notificationsEnabled = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("notificationsEnabled", "notificationsEnabled",
                            reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared. For example,
        // {"deviceId":"a","notificationsEnabled":true} leaves mask0 at 0xfffffffd and takes this
        // direct path, while {"deviceId":"a"} leaves mask0 at -1 and takes the reflective one.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DorbevioMotionSensorState(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    notificationsEnabled = notificationsEnabled as Boolean
                 )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    DorbevioMotionSensorState::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The argument order must match the types looked up above: String, boolean, the int
            // mask, then the marker.
            return localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    notificationsEnabled,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DorbevioMotionSensorState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("notificationsEnabled")
        // It is written as a plain boolean, so the output always carries this name, even when it
        // holds the default value.
        booleanAdapter.toJson(writer, value_.notificationsEnabled)
        writer.endObject()
    }
}
