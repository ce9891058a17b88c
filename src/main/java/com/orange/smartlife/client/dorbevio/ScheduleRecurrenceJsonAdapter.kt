/*
 * Reads and writes ScheduleRecurrence as a JSON object with one string property, type. fromJson
 * tracks in a one-bit mask whether type was present. It calls the primary constructor if so, and
 * otherwise the cached synthetic constructor that applies the default. toJson always writes type.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleRecurrenceJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleRecurrence>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ScheduleRecurrence>? = null

  override fun fromJson(reader: JsonReader): ScheduleRecurrence {
    var result: ScheduleRecurrence
    var type: String? = null
    // Bit 0 stands for type; it is cleared only after a non-null value is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Unknown properties are skipped with their values.
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            // An explicit JSON null is rejected rather than replaced by the default.
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // The defaulted property was read, so the primary constructor suffices.
    if (mask == -2) {
      result = ScheduleRecurrence(type!!)
      return result
    }
    // Otherwise the synthetic constructor fills in the default selected by the mask.
    val localConstructor: Constructor<ScheduleRecurrence>
    val cachedConstructor = constructorRef
    if (cachedConstructor == null) {
      // Three parameter types: the property, the Int mask and the default-constructor marker.
      val parameterTypes = arrayOfNulls<Class<*>>(3)
      parameterTypes[0] = String::class.java
      parameterTypes[1] = Int::class.javaPrimitiveType!!
      parameterTypes[2] = Util.DEFAULT_CONSTRUCTOR_MARKER
      val created = ScheduleRecurrence::class.java.getDeclaredConstructor(*parameterTypes)
      constructorRef = created
      localConstructor = created
    } else {
      localConstructor = cachedConstructor
    }
    val args = arrayOfNulls<Any>(3)
    // With type absent this slot is null, and mask -1 tells the constructor to use the default
    // instead.
    args[0] = type
    args[1] = mask
    args[2] = null
    val instance = localConstructor.newInstance(*args)
    return instance
  }

  override fun toJson(writer: JsonWriter, value: ScheduleRecurrence?) {
    if (value == null) {
      // Nulls must be handled by a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 40 is 21 prefix characters, 18 for the class name and one for the parenthesis.
    val builder = StringBuilder(40)
    val prefixed = builder.append("GeneratedJsonAdapter(")
    val className = "ScheduleRecurrence"
    return prefixed.append(className).append(')').toString()
  }
}
