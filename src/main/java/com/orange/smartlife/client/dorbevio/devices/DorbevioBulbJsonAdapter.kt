/*
 * Reads and writes DorbevioBulb JSON with Moshi. Each field goes through its own adapter, which is
 * obtained once from the Moshi instance. fromJson matches names against a fixed option list and
 * records in a bitmask which optional fields appeared. It then calls either the primary
 * constructor or a cached reflective constructor that fills in defaults. toJson names all four
 * fields in declaration order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DorbevioBulbJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioBulb>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "usage", "brightness",
            "modeParams")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val nullableDorbevioDeviceBulbUsageAdapter: JsonAdapter<DorbevioDeviceBulbUsage?> =
            moshi.adapter(DorbevioDeviceBulbUsage::class.java, emptySet(), "usage")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "brightness")
    private val nullableDorbevioBulbParamsAdapter: JsonAdapter<DorbevioBulbParams?> =
            moshi.adapter(DorbevioBulbParams::class.java, emptySet(), "modeParams")
    /**
     * Holds the reflective constructor for the defaults path. It is looked up on first need and
     * kept in a volatile field so later calls can reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<DorbevioBulb>? = null

    override fun fromJson(reader: JsonReader): DorbevioBulb {
        var deviceId: String? = null
        var usage: DorbevioDeviceBulbUsage? = null
        var brightness: Int? = null
        var modeParams: DorbevioBulbParams? = null
        // Starts with every bit set. Bits 1, 2 and 3 are cleared when usage, brightness and
        // modeParams are seen, even if the JSON value is an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index into options, or -1 for a name not in the list; that name is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for deviceId fails here, while an absent deviceId only fails
                // later, when the object is built.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                1 -> {
                    usage = nullableDorbevioDeviceBulbUsageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    brightness = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    modeParams = nullableDorbevioBulbParamsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF1 is -1 with bits 1 to 3 cleared, meaning all three optional fields were
        // present. No defaults are then needed, so the primary constructor is called directly.
        return if (mask0 == 0xFFFFFFF1.toInt()) {
            DorbevioBulb(
                    deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    usage = usage,
                    brightness = brightness,
                    modeParams = modeParams
            )
        } else {
            // Otherwise the synthetic defaults constructor receives the mask and a marker, and its
            // set bits select the declared defaults. Example: with only deviceId and brightness
            // present the mask is 0xFFFFFFFB, so usage and modeParams get their null defaults.
            val localConstructor: Constructor<DorbevioBulb> = constructorRef ?:
                    DorbevioBulb::class.java.getDeclaredConstructor(String::class.java,
                            DorbevioDeviceBulbUsage::class.java, Int::class.javaObjectType,
                            DorbevioBulbParams::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            localConstructor.newInstance(
                    deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                    usage, brightness,
                    modeParams, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DorbevioBulb?) {
        if (value == null) {
            // This adapter cannot write a null bulb itself; callers must wrap it with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("usage")
        nullableDorbevioDeviceBulbUsageAdapter.toJson(writer, value.usage)
        writer.name("brightness")
        nullableIntAdapter.toJson(writer, value.brightness)
        writer.name("modeParams")
        nullableDorbevioBulbParamsAdapter.toJson(writer, value.modeParams)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "DorbevioBulb" + ")"
}
