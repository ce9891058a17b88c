/*
 * Maps SwitchOnLightActionBlock to and from JSON of the form {"params": ...}, reusing one
 * DevicesActionTypeParams adapter resolved at construction. Parsing collects the value into a
 * nullable local and ignores any other key. It throws if that value is null or absent. Writing
 * emits the object with that one key.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchOnLightActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchOnLightActionBlock>() {

  private val options: JsonReader.Options = JsonReader.Options.of("params")

  /**
   * No qualifier annotations are requested, and "params" is passed only as the property name Moshi
   * reports in its error messages.
   */
  private val devicesActionTypeParamsAdapter: JsonAdapter<DevicesActionTypeParams> =
      moshi.adapter<DevicesActionTypeParams>(DevicesActionTypeParams::class.java, emptySet(),
      "params")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SwitchOnLightActionBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): SwitchOnLightActionBlock {
    var params: DevicesActionTypeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> params = devicesActionTypeParamsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SwitchOnLightActionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SwitchOnLightActionBlock?) {
    // A null block is rejected here, so callers that need null support must go through nullSafe()
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    devicesActionTypeParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
