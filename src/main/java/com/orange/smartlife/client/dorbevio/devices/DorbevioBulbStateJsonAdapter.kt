/*
 * Maps DorbevioBulbState to and from a JSON object with Moshi, passing each field to a nested
 * adapter from the same Moshi instance. fromJson records in a bit mask which of the optional keys
 * usage, on and off appeared. When all three appeared, it calls the data class constructor
 * directly. Otherwise it uses reflection to call the constructor that fills in Kotlin default
 * values, and caches that constructor for later calls. deviceId is required and non-null on both
 * paths.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DorbevioBulbStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<DorbevioBulbState>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
    "deviceId",
    "usage",
    "on",
    "off")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "deviceId")

    private val usageAdapter: JsonAdapter<DorbevioDeviceBulbUsage?> =
            moshi.adapter<DorbevioDeviceBulbUsage?>(DorbevioDeviceBulbUsage::class.java, emptySet(),
            "usage")

    private val onAdapter: JsonAdapter<BulbOnState?> =
            moshi.adapter<BulbOnState?>(BulbOnState::class.java, emptySet(), "on")

    private val offAdapter: JsonAdapter<EmptyState?> =
            moshi.adapter<EmptyState?>(EmptyState::class.java, emptySet(), "off")

    @Volatile
    private var constructorRef: Constructor<DorbevioBulbState>?
            = null

    /**
     * 39 is the exact length of the result, since the type name is 17 characters long.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DorbevioBulbState").append(')') }

    override fun fromJson(reader: JsonReader): DorbevioBulbState {
        var deviceId: String? = null
        var usage: DorbevioDeviceBulbUsage? = null
        var on: BulbOnState? = null
        var off: EmptyState? = null
        // Starts with every bit set; each optional key that is read clears its own bit, bit 1 for
        // usage, 2 for on and 3 for off.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
                0 -> {
                    deviceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                            "deviceId", reader)
                }
                1 -> {
                    // Unlike deviceId, a JSON null is accepted here and still clears the bit, so
                    // an explicit null counts as supplied.
                    usage = this.usageAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and -3 and -1
                }
                2 -> {
                    on = this.onAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and -5 and -1
                }
                3 -> {
                    off = this.offAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and -9 and -1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three keys read, -1 with the values 2, 4 and 8 cleared gives -15, so no default
        // is needed. If only usage came in, mask0 is -3 and the default path runs.
        if (mask0 == -15) {
            return DorbevioBulbState(
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                usage = usage,
                on = on,
                off = off,
            )
        } else {
            // The synthetic constructor takes the four fields, the mask and a marker; each bit
            // still set tells it to use the declared default for that parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: DorbevioBulbState::class.java.getDeclaredConstructor(
                String::class.java, DorbevioDeviceBulbUsage::class.java, BulbOnState::class.java, EmptyState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                usage,
                on,
                off,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DorbevioBulbState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in fixed order, and null fields are handed to their adapters
        // rather than skipped here.
        writer.beginObject()
        writer.name("deviceId")
        this.stringAdapter.toJson(writer, value
                .deviceId)
        writer.name("usage")
        this.usageAdapter.toJson(writer, value
                .usage)
        writer.name("on")
        this.onAdapter.toJson(writer, value
                .on)
        writer.name("off")
        this.offAdapter.toJson(writer, value
                .off)
        writer.endObject()
    }
}
