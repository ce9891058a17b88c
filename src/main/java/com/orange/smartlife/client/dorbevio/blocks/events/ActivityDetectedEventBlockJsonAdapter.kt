/*
 * Converts ActivityDetectedEventBlock to and from a JSON object with the single key params,
 * handing the nested value to a SensorsEventTypeParams adapter fetched from Moshi once. Reading
 * throws on a null or absent params; writing emits value.params under that key.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class ActivityDetectedEventBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityDetectedEventBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")
  private val sensorsEventTypeParamsAdapter: JsonAdapter<SensorsEventTypeParams> =
      moshi.adapter(SensorsEventTypeParams::class.java, emptySet(), "params")

  /**
   * Capacity 48: 21 prefix characters, 26 for the class name, one closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ActivityDetectedEventBlock").append(')') }

  override fun fromJson(reader: JsonReader): ActivityDetectedEventBlock {
    var params: SensorsEventTypeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of leaving params unset.
        0 -> params = sensorsEventTypeParamsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivityDetectedEventBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivityDetectedEventBlock?) {
    if (value == null) {
      // Null blocks are rejected; nullSafe() lets null be written as JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    sensorsEventTypeParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }
}
