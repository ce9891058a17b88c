/*
 * Reads and writes BulbsDimmingActionTypeParams as a JSON object with the keys "bulbs", "step" and
 * "eventId". fromJson requires bulbs and step and throws when either is null or missing. Its bit
 * mask tracks only eventId, because eventId is the only parameter with a default. If eventId was
 * read it calls the plain constructor; otherwise a cached reflective defaults constructor fills in
 * the default. toJson writes all three keys.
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

class BulbsDimmingActionTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BulbsDimmingActionTypeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bulbs", "step", "eventId")

  private val listOfDorbevioBulbAdapter: JsonAdapter<List<DorbevioBulb>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioBulb::class.java),
      emptySet(), "bulbs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "step")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventId")
  @Volatile
  private var constructorRef: Constructor<BulbsDimmingActionTypeParams>? = null

  override fun fromJson(reader: JsonReader): BulbsDimmingActionTypeParams {
    var bulbs: List<DorbevioBulb>? = null
    var step: Int? = null
    var eventId: String? = null
    // Bits 0 and 1 are never cleared because bulbs and step have no defaults; only bit 2, for
    // eventId, affects which constructor runs.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws unexpectedNull here, while a key that never appears is
        // caught later by missingProperty.
        0 -> {
          bulbs = listOfDorbevioBulbAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bulbs",
              "bulbs", reader)
        }
        1 -> {
          step = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
        }
        2 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when eventId was present. Example: {"bulbs":[],"step":5}
    // leaves mask0 at -1, so the else branch runs and eventId takes its default.
    return if (mask0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BulbsDimmingActionTypeParams(
          bulbs = bulbs ?: throw Util.missingProperty("bulbs", "bulbs", reader),
          step = step ?: throw Util.missingProperty("step", "step", reader),
          eventId = eventId
      )
    } else {
      // The parameter types follow the constructor: the list, step as a primitive int, the string,
      // then the int mask and the marker. The lookup happens once and is then cached.
      val localConstructor: Constructor<BulbsDimmingActionTypeParams> = this.constructorRef ?:
          BulbsDimmingActionTypeParams::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          bulbs ?: throw Util.missingProperty("bulbs", "bulbs", reader),
          step ?: throw Util.missingProperty("step", "step", reader),
          eventId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BulbsDimmingActionTypeParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bulbs")
    listOfDorbevioBulbAdapter.toJson(writer, value.bulbs)
    writer.name("step")
    intAdapter.toJson(writer, value.step)
    writer.name("eventId")
    nullableStringAdapter.toJson(writer, value.eventId)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BulbsDimmingActionTypeParams").append(')') }
}
