/*
 * Converts DeviceNotificationProperties to and from a JSON object that holds only the enabled
 * flag. While reading, a mask records whether enabled appeared. If it did, the class is built
 * directly; otherwise it goes through Kotlin's default-arguments constructor, which is found by
 * reflection once and cached in a volatile field.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceNotificationPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceNotificationProperties>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<DeviceNotificationProperties>? = null

    /**
     * Capacity 50 is 21 prefix characters, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DeviceNotificationProperties").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceNotificationProperties {
        var enabled_: Boolean = false

        reader.beginObject()
        var mask = -1 // Bits of defaulted properties are cleared once they are read
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit null throws rather than defaulting to false.
                    enabled_ = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning enabled was read; an object without enabled leaves
        // the mask at -1.
        return if (mask == -2) {
            @Suppress("UNCHECKED_CAST") DeviceNotificationProperties(
                enabled_
            )
        } else {
            // With bit 0 still set, this constructor applies the declared default, so both paths
            // yield false when enabled is absent.
            val localConstructor = this.constructorRef ?: DeviceNotificationProperties::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                enabled_,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DeviceNotificationProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
