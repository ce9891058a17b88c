/*
 * Reads and writes SwitchOnDevicesWithRandomActionBlock as a JSON object with a single "params"
 * key. That value is handed to a DevicesActionTypeParams adapter, which is fetched from Moshi when
 * this adapter is built. fromJson walks every key, keeps only "params" and then constructs the
 * block. toJson writes the params property back under the same key.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchOnDevicesWithRandomActionBlockJsonAdapter(moshi: Moshi) :
    JsonAdapter<SwitchOnDevicesWithRandomActionBlock>() {

  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val devicesActionTypeParamsAdapter: JsonAdapter<DevicesActionTypeParams> =
      moshi.adapter<DevicesActionTypeParams>(DevicesActionTypeParams::class.java, emptySet(),
      "params")

  /**
   * 58 is the exact label length: 21 prefix characters, 36 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SwitchOnDevicesWithRandomActionBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): SwitchOnDevicesWithRandomActionBlock {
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
    // A missing "params" is reported only after the whole object has been consumed, so an empty {}
    // fails here rather than inside the loop.
    reader.endObject()
    return SwitchOnDevicesWithRandomActionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SwitchOnDevicesWithRandomActionBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    devicesActionTypeParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
