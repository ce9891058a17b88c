/*
 * Converts ShutterPosition to and from JSON with Moshi; both of its fields are optional and
 * nullable. fromJson records in a bitmask which names appeared. It then calls the primary
 * constructor when both were present, or a cached reflective defaults constructor otherwise.
 * toJson always names both fields in declaration order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShutterPositionJsonAdapter(moshi: Moshi) : JsonAdapter<ShutterPosition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("openPercent", "preset")
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "openPercent")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "preset")
    @Volatile
    private var constructorRef: Constructor<ShutterPosition>? = null

    override fun fromJson(reader: JsonReader): ShutterPosition {
        var openPercent: Int? = null
        var preset: String? = null
        // Bit 0 is cleared on openPercent and bit 1 on preset; an explicit JSON null still clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    openPercent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    preset = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, so it means both fields were seen.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            ShutterPosition(
                openPercent = openPercent,
                preset = preset
            )
        } else {
            // Example: JSON holding only preset leaves the mask at 0xFFFFFFFE. Bit 0 still being
            // set tells the defaults constructor to use the declared null for openPercent. The
            // constructor is cached after its first lookup.
            val localConstructor: Constructor<ShutterPosition> = constructorRef ?:
                    ShutterPosition::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            localConstructor.newInstance(openPercent, preset, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShutterPosition?) {
        // A null value is rejected; wrap the adapter with nullSafe to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openPercent")
        nullableIntAdapter.toJson(writer, value.openPercent)
        writer.name("preset")
        nullableStringAdapter.toJson(writer, value.preset)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "ShutterPosition" + ")"
}
