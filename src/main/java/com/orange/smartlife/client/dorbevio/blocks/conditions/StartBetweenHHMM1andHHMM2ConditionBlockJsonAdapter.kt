/*
 * Converts StartBetweenHHMM1andHHMM2ConditionBlock to and from a JSON object with the single key
 * params, passing the nested value to a ScheduleEventTypeParams adapter fetched from Moshi once at
 * construction. Reading fails on a null or absent params; writing emits params from getTypeParams.
 */
package com.orange.smartlife.client.dorbevio.blocks.conditions

import com.orange.smartlife.client.dorbevio.blocks.events.ScheduleEventTypeParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class StartBetweenHHMM1andHHMM2ConditionBlockJsonAdapter(moshi: Moshi) :
        JsonAdapter<StartBetweenHHMM1andHHMM2ConditionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")
  private val scheduleEventTypeParamsAdapter: JsonAdapter<ScheduleEventTypeParams> =
      moshi.adapter(ScheduleEventTypeParams::class.java, emptySet(), "params")

  /**
   * Capacity 61 equals the result length: 21 prefix characters, 39 for the class name, one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("StartBetweenHHMM1andHHMM2ConditionBlock").append(')') }

  override fun fromJson(reader: JsonReader): StartBetweenHHMM1andHHMM2ConditionBlock {
    var params: ScheduleEventTypeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, reported apart from a missing key.
        0 -> params = scheduleEventTypeParamsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If params never appeared, it is still null here and missingProperty throws.
    return StartBetweenHHMM1andHHMM2ConditionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartBetweenHHMM1andHHMM2ConditionBlock?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    scheduleEventTypeParamsAdapter.toJson(writer, value.getTypeParams())
    writer.endObject()
  }
}
