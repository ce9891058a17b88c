/*
 * Converts between BulbOnState and a JSON object whose color, white and brightness fields are each
 * parsed by their own nested adapter, with JSON null accepted. fromJson records in a bitmask which
 * fields appeared. When all three appeared, it calls the normal constructor. Otherwise it calls a
 * constructor looked up by reflection, which takes the mask and fills in defaults for the missing
 * fields. That constructor is cached in a volatile field shared across calls. toJson always writes
 * all three names, including those whose values are null.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BulbOnStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulbOnState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("color", "white", "brightness")

    private val nullableBulbColorStateAdapter: JsonAdapter<BulbColorState?> =
        moshi.adapter(BulbColorState::class.java, emptySet(), "color")

    private val nullableBulbWhiteStateAdapter: JsonAdapter<BulbWhiteState?> =
        moshi.adapter(BulbWhiteState::class.java, emptySet(), "white"
        )

    private val nullableBulbBrightnessStateAdapter: JsonAdapter<BulbBrightnessState?> =
        moshi.adapter(BulbBrightnessState::class.java, emptySet(), "brightness"
        )

    /**
     * Volatile so that a constructor cached by one thread is visible to others. If two threads
     * race, the worst outcome is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BulbOnState>? = null

    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("BulbOnState").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BulbOnState {
        var color: BulbColorState? = null
        var white: BulbWhiteState? = null
        var brightness: BulbBrightnessState? = null
        // Each cleared bit marks a property present in the JSON; -8 means all three were read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableBulbColorStateAdapter.fromJson(reader)
                    // Clears bit 0 for color. The masks 0xfffffffd and 0xfffffffb below clear bits
                    // 1 and 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    white = nullableBulbWhiteStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brightness = nullableBulbBrightnessStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with its low three bits cleared, meaning every field appeared; fields given as
        // explicit JSON null count as present.
        if (mask0 == -8) {
            return BulbOnState(
                color = color,
                white = white,
                brightness = brightness
            )
        }
        // Missing properties fall back to their defaults through the synthetic constructor.
        val localConstructor: Constructor<BulbOnState> = constructorRef ?: {
            // The parameter list must exactly match the defaults-aware constructor: the three
            // properties, then the int mask, then the marker type. Otherwise
            // getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<BulbOnState> = BulbOnState::class.java.getDeclaredConstructor(
                BulbColorState::class.java,
                BulbWhiteState::class.java,
                BulbBrightnessState::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
            constructorRef = it
            }
            constructor
        }()
        // Example: JSON with only brightness leaves the mask at -5. Bits 0 and 1 are still set, so
        // the constructor uses the defaults for color and white. The trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            color,
            white,
            brightness,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BulbOnState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableBulbColorStateAdapter.toJson(writer, value_.color)
        writer.name("white")
        nullableBulbWhiteStateAdapter.toJson(writer, value_.white)
        writer.name("brightness")
        nullableBulbBrightnessStateAdapter.toJson(writer,
            value_.brightness)
        writer.endObject()
    }
}
