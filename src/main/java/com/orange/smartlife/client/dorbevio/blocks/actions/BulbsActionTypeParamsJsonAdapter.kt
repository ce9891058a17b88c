/*
 * Reads and writes BulbsActionTypeParams as a JSON object with the keys "bulbs" and "eventId",
 * passing the list and string values to adapters taken from the Moshi instance. fromJson records
 * in a bit mask which keys it found. If both keys appeared it calls the plain constructor;
 * otherwise it calls a reflective defaults constructor, so any missing key gets the data class
 * default. toJson always writes both keys.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BulbsActionTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BulbsActionTypeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bulbs", "eventId")

  private val listOfDorbevioBulbAdapter: JsonAdapter<List<DorbevioBulb>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioBulb::class.java),
      emptySet(), "bulbs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventId")
  @Volatile
  private var constructorRef: Constructor<BulbsActionTypeParams>? = null

  override fun fromJson(reader: JsonReader): BulbsActionTypeParams {
    var bulbs: List<DorbevioBulb>? = null
    var eventId: String? = null
    // Every bit starts set, and reading a key clears its bit (bit 0 for bulbs, bit 1 for eventId),
    // so a bit that is still set marks a parameter that takes its default.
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
          bulbs = listOfDorbevioBulbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bulbs",
              "bulbs", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared means both keys were read. Example: with only "bulbs" present the mask is
    // 0xfffffffe, which fails this test, so eventId gets its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BulbsActionTypeParams(
          bulbs = bulbs as List<DorbevioBulb>,
          eventId = eventId
      )
    } else {
      // Kotlin's defaults constructor takes the mask and a marker after the normal arguments; it
      // is looked up once by reflection and kept in constructorRef.
      val localConstructor: Constructor<BulbsActionTypeParams> = this.constructorRef ?:
          BulbsActionTypeParams::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          bulbs,
          eventId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BulbsActionTypeParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bulbs")
    listOfDorbevioBulbAdapter.toJson(writer, value.bulbs)
    writer.name("eventId")
    nullableStringAdapter.toJson(writer, value.eventId)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BulbsActionTypeParams").append(')')
  }
}
