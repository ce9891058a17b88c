/*
 * Converts ScheduleEventTypeParams to and from a JSON object, delegating each property to an
 * adapter fetched from Moshi at construction. fromJson reads keys in any order into locals and
 * records in a bit mask which defaulted parameters appeared. It then builds the object through the
 * plain constructor, or, when any of them was absent, through the Kotlin defaults constructor
 * found by reflection and cached. toJson writes all four keys in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.ScheduleRecurrence
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleEventTypeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEventTypeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hhmm1", "hhmm2", "mm2",
      "recurrence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hhmm1")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "hhmm2")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mm2")

  private val scheduleRecurrenceAdapter: JsonAdapter<ScheduleRecurrence> =
      moshi.adapter(ScheduleRecurrence::class.java, emptySet(), "recurrence")

  @Volatile
  private var constructorRef: Constructor<ScheduleEventTypeParams>? = null

  /**
   * The capacity 45 is the exact output length: 21 characters of prefix, 23 for the class name and
   * 1 for the closing paren.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ScheduleEventTypeParams").append(')') }

  override fun fromJson(reader: JsonReader): ScheduleEventTypeParams {
    var start: String? = null
    var end: String? = null
    var duration: Int? = null
    var recurrence: ScheduleRecurrence? = null

    // All bits start set, meaning "use the default". Bits 1, 2 and 3 belong to hhmm2, mm2 and
    // recurrence, and hhmm1 has no default bit.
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
          // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
          // with missingProperty.
          start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hhmm1", "hhmm1",
              reader)
        }
        1 -> {
          end = nullableStringAdapter.fromJson(reader)
          // Value read, clear its default bit
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          duration = nullableIntAdapter.fromJson(reader)
          // Value read, clear its default bit
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          recurrence = scheduleRecurrenceAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recurrence", "recurrence", reader)
          // Value read, clear its default bit
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 2 and 3 from -1 leaves 0xfffffff1, so this matches only when all three
    // defaulted keys were present. The recurrence cast holds because bit 3 is cleared only after a
    // non-null read.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ScheduleEventTypeParams(
          start ?: throw Util.missingProperty("hhmm1", "hhmm1", reader),
          end,
          duration,
          recurrence as ScheduleRecurrence
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor with the non-null arguments,
      // defaults, and default constructor marker
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          ScheduleEventTypeParams::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, ScheduleRecurrence::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // For example, a body with only hhmm1 and recurrence leaves mask0 at 0xfffffff7. Bits 1 and
      // 2 stay set, so hhmm2 and mm2 take their declared defaults, and the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          start ?: throw Util.missingProperty("hhmm1", "hhmm1", reader),
          end,
          duration,
          recurrence,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleEventTypeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hhmm1")
    stringAdapter.toJson(writer, value_.hhmm1)
    writer.name("hhmm2")
    // When the writer does not serialize nulls, a null hhmm2 or mm2 leaves its key out of the
    // output.
    nullableStringAdapter.toJson(writer, value_.hhmm2)
    writer.name("mm2")
    nullableIntAdapter.toJson(writer, value_.mm2)
    writer.name("recurrence")
    scheduleRecurrenceAdapter.toJson(writer, value_.recurrence)
    writer.endObject()
  }
}
