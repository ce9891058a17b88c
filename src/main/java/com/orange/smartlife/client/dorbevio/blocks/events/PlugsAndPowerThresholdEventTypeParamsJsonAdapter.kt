/*
 * Converts PlugsAndPowerThresholdEventTypeParams to and from JSON, passing each value to a nested
 * adapter obtained from Moshi at construction. fromJson records in a bit mask which optional keys
 * appeared. It then builds the object through the plain constructor, or through Kotlin's defaults
 * constructor, which is found once by reflection and cached in constructorRef. toJson always
 * writes the three keys in a fixed order.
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

class PlugsAndPowerThresholdEventTypeParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlugsAndPowerThresholdEventTypeParams>() {
    /**
     * Matched by position: selectName returns 0, 1 or 2 in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plugs", "powerThresholdWatt", "eventId")

    private val listOfDorbevioPlugAdapter: JsonAdapter<List<DorbevioPlug>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, DorbevioPlug::class.java), emptySet(), "plugs")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "powerThresholdWatt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "eventId")

    /**
     * Looked up on the first read that needs defaults and reused afterwards; threads that race
     * find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PlugsAndPowerThresholdEventTypeParams>? = null

    override fun fromJson(reader: JsonReader): PlugsAndPowerThresholdEventTypeParams {
        var localConstructor = constructorRef
        // Each set bit tells the defaults constructor to use the declared default; bit 1 is
        // powerThresholdWatt and bit 2 is eventId.
        var mask0 = -1
        var plugs: List<DorbevioPlug>? = null
        var powerThresholdWatt: Int? = null
        var eventId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while a missing key fails only after the
                // object ends.
                0 -> plugs = listOfDorbevioPlugAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("plugs", "plugs", reader)
                1 -> {
                    powerThresholdWatt = nullableIntAdapter.fromJson(reader)
                    // Cleared even for a null value, so an explicit null is kept rather than
                    // defaulted.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Holds only when both optional keys appeared: -1 with bits 1 and 2 cleared is 0xfffffff9.
        if (mask0 == 0xfffffff9.toInt()) {
            val plugs_ = plugs ?: throw Util.missingProperty("plugs", "plugs", reader)
            return PlugsAndPowerThresholdEventTypeParams(plugs_, powerThresholdWatt, eventId)
        }
        if (localConstructor == null) {
            localConstructor = PlugsAndPowerThresholdEventTypeParams::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Integer::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        val plugs_ = plugs ?: throw Util.missingProperty("plugs", "plugs", reader)
        // Example: if only plugs and eventId appear, mask0 is 0xfffffffb, so powerThresholdWatt
        // takes its default null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                plugs_,
                powerThresholdWatt,
                eventId,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value_: PlugsAndPowerThresholdEventTypeParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plugs")
        listOfDorbevioPlugAdapter.toJson(writer, value_.plugs)
        writer.name("powerThresholdWatt")
        nullableIntAdapter.toJson(writer, value_.powerThresholdWatt)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }

    /**
     * 59 is the exact length of the text: 21 + 37 + 1 characters.
     */
    override fun toString(): String = buildString(59) {
                append("GeneratedJsonAdapter(").append("PlugsAndPowerThresholdEventTypeParams")
                append(')') }
}
