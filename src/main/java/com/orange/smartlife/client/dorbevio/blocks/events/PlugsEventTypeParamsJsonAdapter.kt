/*
 * Converts PlugsEventTypeParams to and from JSON through nested Moshi adapters. fromJson tracks in
 * a bit mask whether eventId appeared. It then calls the plain constructor, or otherwise Kotlin's
 * defaults constructor, which is looked up reflectively once and kept in constructorRef. toJson
 * always writes plugs, then eventId.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlugsEventTypeParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlugsEventTypeParams>() {
    /**
     * selectName returns 0 for plugs, 1 for eventId and -1 for unknown keys, which are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plugs", "eventId")

    private val listOfDorbevioPlugAdapter: JsonAdapter<List<DorbevioPlug>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, DorbevioPlug::class.java), emptySet(), "plugs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    @Volatile
    private var constructorRef: Constructor<PlugsEventTypeParams>? = null

    override fun fromJson(reader: JsonReader): PlugsEventTypeParams {
        var localConstructor = constructorRef
        // A set bit 1 asks the defaults constructor to use eventId's default, so it stays set
        // while the key is absent.
        var mask0 = -1
        var plugs: List<DorbevioPlug>? = null
        var eventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for plugs fails immediately; an absent key fails after the object
                // ends.
                0 -> plugs = listOfDorbevioPlugAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("plugs", "plugs", reader)
                1 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    // Cleared even for a null value, so an explicit null is passed through
                    // unchanged.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, so this holds only when eventId appeared.
        if (mask0 == 0xfffffffd.toInt()) {
            val plugs_ = plugs ?: throw Util.missingProperty("plugs", "plugs", reader)
            return PlugsEventTypeParams(plugs_, eventId)
        }
        if (localConstructor == null) {
            localConstructor = PlugsEventTypeParams::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        val plugs_ = plugs ?: throw Util.missingProperty("plugs", "plugs", reader)
        // Example: JSON holding only plugs leaves mask0 at -1, so eventId takes its default null;
        // the final null fills the marker parameter.
        return localConstructor.newInstance(
                plugs_,
                eventId,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: PlugsEventTypeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plugs")
        listOfDorbevioPlugAdapter.toJson(writer, value_.plugs)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
                append("GeneratedJsonAdapter(").append("PlugsEventTypeParams")
                append(')') }
}
