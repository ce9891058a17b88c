/*
 * Reads and writes ShuttersActionTypeParams as a JSON object with the optional keys
 * "rollerShutters" and "awnings", both handled by one list adapter. fromJson records in a bit mask
 * which keys it saw. When both keys appear it calls the primary constructor. Otherwise it calls
 * the Kotlin defaults constructor through reflection, so that absent properties take their
 * declared defaults. The reflected constructor is looked up once and then cached.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioShutterState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShuttersActionTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ShuttersActionTypeParams>() {
    /**
     * Index 0 is rollerShutters and index 1 is awnings, matching the mask bits 0x1 and 0x2 that
     * are cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rollerShutters", "awnings")

    /**
     * This is written lazily from fromJson. If two threads race, each looks up the same
     * constructor, and either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<ShuttersActionTypeParams>? = null

    /**
     * One adapter serves both properties because both are nullable lists of DorbevioShutterState.
     */
    private val nullableListOfDorbevioShutterStateAdapter: JsonAdapter<List<DorbevioShutterState>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioShutterState::class.java), emptySet(), "rollerShutters")
    override fun fromJson(reader: JsonReader): ShuttersActionTypeParams {
        reader.beginObject()
        var rollerShutters: List<DorbevioShutterState>? = null
        var awnings: List<DorbevioShutterState>? = null
        // A bit still set marks a property absent from the JSON, left to its default value.
        var newMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is accepted here and still clears the bit, because the
                    // property type is nullable.
                    rollerShutters = nullableListOfDorbevioShutterStateAdapter.fromJson(reader)
                    newMask = newMask and 0x1.inv()
                }
                1 -> {
                    awnings = nullableListOfDorbevioShutterStateAdapter.fromJson(reader)
                    newMask = newMask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so both keys were present. With only
        // "awnings" present the mask is 0xFFFFFFFD, so bit 0 stays set and rollerShutters falls
        // back to its default.
        return if (newMask == 0xFFFFFFFC.toInt()) ShuttersActionTypeParams(rollerShutters, awnings) else
            {
                val localConstructor: Constructor<ShuttersActionTypeParams> = this.constructorRef ?: ShuttersActionTypeParams::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
                // The mask tells the defaults constructor which arguments to replace, and the
                // final null fills the marker parameter.
                localConstructor.newInstance(rollerShutters, awnings, newMask, null)
            }
    }

    override fun toJson(writer: JsonWriter, params: ShuttersActionTypeParams?) {
        if (params == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rollerShutters")
        // Both keys are always passed to the writer, even when a list is null.
        nullableListOfDorbevioShutterStateAdapter.toJson(writer, params.rollerShutters)
        writer.name("awnings")
        nullableListOfDorbevioShutterStateAdapter.toJson(writer, params.awnings)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(46).apply {
        append("GeneratedJsonAdapter(")
        append("ShuttersActionTypeParams")
        append(')')
    }.toString()
}
