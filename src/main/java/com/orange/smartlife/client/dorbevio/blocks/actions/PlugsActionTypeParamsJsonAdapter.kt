/*
 * Moshi adapter that maps PlugsActionTypeParams to a JSON object with a "plugs" array and back,
 * delegating the list to a List<DorbevioPlug> adapter. fromJson records in mask0 whether "plugs"
 * was read. A present key goes straight to the constructor; an absent key goes through a cached
 * reflective default-argument constructor, which yields the empty-list default. Unlike the
 * nullable params adapters, an explicit JSON null for "plugs" is an error.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlugsActionTypeParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlugsActionTypeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plugs")

  private val listOfDorbevioPlugAdapter: JsonAdapter<List<DorbevioPlug>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioPlug::class.java), emptySet(), "plugs")

  @Volatile
  private var constructorRef: Constructor<PlugsActionTypeParams>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlugsActionTypeParams").append(')')
  }

  override fun fromJson(reader: JsonReader): PlugsActionTypeParams {
    // Nullable only while parsing; it stays null if the key never appears.
    var plugs: List<DorbevioPlug>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Because the property is non-null, {"plugs":null} throws a JsonDataException naming the
          // field instead of storing null.
          plugs = listOfDorbevioPlugAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plugs",
              "plugs", reader)
          // Clear bit 0: "plugs" was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cast holds because bit 0 is cleared only right after a non-null list has been assigned.
    if (mask0 == 0xfffffffe.toInt()) {
      return PlugsActionTypeParams(
        plugs = plugs as List<DorbevioPlug>
      )
    } else {
      // Example: {} leaves mask0 at -1, so this constructor runs with plugs null and the bit still
      // set, and the object gets emptyList().
      val localConstructor: Constructor<PlugsActionTypeParams> = this.constructorRef ?:
          PlugsActionTypeParams::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          plugs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlugsActionTypeParams?) {
    // Null input is refused; callers needing nullable output must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("plugs")
    listOfDorbevioPlugAdapter.toJson(writer, value_.plugs)
    writer.endObject()
  }
}
