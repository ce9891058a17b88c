/*
 * Converts DevicesActionTypeParams to and from JSON objects with the keys plugs, bulbs and
 * eventId. fromJson reads the keys in any order and hands each value to a list or string adapter
 * obtained from the Moshi instance. It records in a bit mask which keys appeared. When all three
 * appeared it calls the primary constructor. Otherwise it uses the defaults constructor, found by
 * reflection and cached across calls, so absent keys take their declared null defaults. toJson
 * writes the three keys in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevicesActionTypeParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DevicesActionTypeParams>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is plugs, 1 is bulbs, 2 is
     * eventId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plugs", "bulbs", "eventId")

    private val nullableListOfDorbevioPlugAdapter: JsonAdapter<List<DorbevioPlug>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioPlug::class.java),
        emptySet(), "plugs")

    private val nullableListOfDorbevioBulbAdapter: JsonAdapter<List<DorbevioBulb>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioBulb::class.java),
            emptySet(), "bulbs")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "eventId")

    /**
     * Filled on the first partial object and reused after that; volatile so that a reference
     * stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<DevicesActionTypeParams>? = null

    override fun fromJson(reader: JsonReader): DevicesActionTypeParams {
        var plugs: List<DorbevioPlug>? = null
        var bulbs: List<DorbevioBulb>? = null
        var eventId: String? = null
        // Starts with every bit set; reading plugs, bulbs or eventId clears bit 0, 1 or 2, even
        // when the JSON value is null.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    plugs = nullableListOfDorbevioPlugAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000001.inv().toInt()
                }
                1 -> {
                    bulbs = nullableListOfDorbevioBulbAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000002.inv().toInt()
                }
                2 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000000000000004.inv().toInt()
                }
            }
        }
        reader.endObject()
        // All properties were read: use the primary constructor, else the synthetic defaults constructor
        return if (mask == 0xfffffff8.toInt()) {
            DevicesActionTypeParams(
                    plugs = plugs,
                    bulbs = bulbs,
                    eventId = eventId)
        } else {
            // Set mask bits tell the defaults constructor which arguments to replace with their
            // defaults; for example, JSON with only plugs and eventId gives 0xfffffffa, so bulbs
            // falls back to null.
            val localConstructor: Constructor<DevicesActionTypeParams> = this.constructorRef ?:
                    DevicesActionTypeParams::class.java.getDeclaredConstructor(List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(plugs, bulbs, eventId, mask, null)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(DevicesActionTypeParams)"

    override fun toJson(writer: JsonWriter, value: DevicesActionTypeParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plugs")
        nullableListOfDorbevioPlugAdapter.toJson(writer, value.plugs)
        writer.name("bulbs")
        nullableListOfDorbevioBulbAdapter.toJson(writer, value.bulbs)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
