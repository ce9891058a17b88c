/*
 * Reads and writes BulbsStateParams as a JSON object whose only key is "bulbs", a list of
 * DorbevioBulbState values handled by an adapter from Moshi. fromJson clears bit 0 of its mask
 * when it reads the key and then calls the plain constructor. If the key never appeared it calls a
 * cached reflective defaults constructor, so the list falls back to its default.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BulbsStateParamsJsonAdapter(moshi: Moshi) : JsonAdapter<BulbsStateParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bulbs")

  private val listOfDorbevioBulbStateAdapter: JsonAdapter<List<DorbevioBulbState>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioBulbState::class.java),
      emptySet(), "bulbs")

  @Volatile
  private var constructorRef: Constructor<BulbsStateParams>? = null

  override fun fromJson(reader: JsonReader): BulbsStateParams {
    var bulbs: List<DorbevioBulbState>? = null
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
          // A JSON null for bulbs throws here instead of falling back to the default.
          bulbs = listOfDorbevioBulbStateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bulbs", "bulbs", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} leaves mask0 at -1, so the defaults constructor runs, receives
    // bulbs as null and replaces it with the default list.
    return if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      BulbsStateParams(
          bulbs = bulbs as List<DorbevioBulbState>
      )
    } else {
      val localConstructor: Constructor<BulbsStateParams> = this.constructorRef ?:
          BulbsStateParams::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          bulbs,
          mask0,
          null
      )
    }
  }

  /**
   * The list is written under "bulbs" even when it is empty.
   */
  override fun toJson(writer: JsonWriter, value: BulbsStateParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bulbs")
    listOfDorbevioBulbStateAdapter.toJson(writer, value.bulbs)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BulbsStateParams").append(')') }
}
