/*
 * Converts DeviceProperties to and from a JSON object holding three string fields: name, location
 * and usage. toJson writes all three through one shared string adapter. fromJson accepts the
 * fields in any order, skips unknown keys, and records in a bitmask which fields it has seen. When
 * all three are present it calls the regular constructor. Otherwise it uses a reflective defaults
 * constructor, which it looks up once and caches in a volatile field.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevicePropertiesJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeviceProperties>() {

  /**
   * The order of these names sets the indices that selectName returns: 0 for name, 1 for location,
   * 2 for usage.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "location",
      "usage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<DeviceProperties>? = null

  // DeviceProperties to JSON
  override fun toJson(writer: JsonWriter, value: DeviceProperties?) {
    // A null value is rejected rather than written as JSON null, so nullable writes must go
    // through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("usage")
    stringAdapter.toJson(writer, value.usage)
    writer.endObject()
  }

  // JSON to DeviceProperties
  override fun fromJson(reader: JsonReader): DeviceProperties {
    reader.beginObject()
    // Each parameter that was read clears its bit
    var mask0 = -1
    var name0: String? = null
    var location0: String? = null
    var usage0: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          // Clears bit 0. The other branches clear bit 1 for location and bit 2 for usage, so a
          // duplicate key overwrites the value and leaves the mask unchanged.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          location0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          usage0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage",
              "usage", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // selectName returns -1 for a key that is not in options, and both the key and its value
          // must be consumed to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff8 only when all three low bits are cleared. If only name and usage
    // are read, the mask is 0xfffffffd (location's bit still set), and the code falls through to
    // the defaults constructor.
    if (mask0 == 0xfffffff8.toInt()) {
      // The casts cannot fail here, because each bit is cleared only after a non-null value is
      // assigned.
      return DeviceProperties(name0 as String, location0 as String, usage0 as String)
    }
    // Some values are missing: use the synthetic constructor that fills in the defaults
    val localConstructor: Constructor<DeviceProperties> = this.constructorRef
        ?: DeviceProperties::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The remaining set bits tell the constructor which parameters take their defaults. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(name0, location0, usage0, mask0, null)
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(DeviceProperties)"
  }
}
