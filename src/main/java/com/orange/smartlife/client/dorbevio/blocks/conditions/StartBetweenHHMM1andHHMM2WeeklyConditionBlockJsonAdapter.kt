/*
 * Converts StartBetweenHHMM1andHHMM2WeeklyConditionBlock to and from a JSON object whose only
 * known key, params, holds an array read and written by a Moshi list adapter created once at
 * construction. Reading rejects a null or absent params; writing emits getWeeklyParams under that
 * key.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import com.orange.smartlife.client.dorbevio.blocks.WeeklyScheduleTypeParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class StartBetweenHHMM1andHHMM2WeeklyConditionBlockJsonAdapter(moshi: Moshi) :
        JsonAdapter<StartBetweenHHMM1andHHMM2WeeklyConditionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")
  /**
   * The parameterized List type lets Moshi build a collection adapter that converts each element
   * as WeeklyScheduleTypeParams.
   */
  private val listOfWeeklyScheduleTypeParamsAdapter:
      JsonAdapter<List<WeeklyScheduleTypeParams>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WeeklyScheduleTypeParams::class.java), emptySet(), "params")

  /**
   * Capacity 67: 21 prefix characters, 45 for the class name, one closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("StartBetweenHHMM1andHHMM2WeeklyConditionBlock")
      append(')') }

  override fun fromJson(reader: JsonReader): StartBetweenHHMM1andHHMM2WeeklyConditionBlock {
    var params: List<WeeklyScheduleTypeParams>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws, while an empty array passes and yields an empty list.
        0 -> params = listOfWeeklyScheduleTypeParamsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing params key leaves it null, so missingProperty throws here.
    return StartBetweenHHMM1andHHMM2WeeklyConditionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartBetweenHHMM1andHHMM2WeeklyConditionBlock?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    listOfWeeklyScheduleTypeParamsAdapter.toJson(writer, value.getWeeklyParams())
    writer.endObject()
  }
}
