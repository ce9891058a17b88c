/*
 * Converts SwitchOnDevicesActionBlock to and from a JSON object whose only recognised key is
 * "params". The nested value goes through a DevicesActionTypeParams adapter that is fetched from
 * Moshi once, when this adapter is constructed. Reading fills a nullable local, skips every other
 * key and builds the block only after endObject. Writing emits the same single key from
 * getTypeParams().
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchOnDevicesActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchOnDevicesActionBlock>() {

  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val devicesActionTypeParamsAdapter: JsonAdapter<DevicesActionTypeParams> =
      moshi.adapter<DevicesActionTypeParams>(DevicesActionTypeParams::class.java, emptySet(),
      "params")

  /**
   * Capacity 48 is the exact label length: 21 characters for the prefix, 26 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SwitchOnDevicesActionBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): SwitchOnDevicesActionBlock {
    var params: DevicesActionTypeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, and a repeated "params" key overwrites the earlier
        // value.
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
    return SwitchOnDevicesActionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SwitchOnDevicesActionBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    devicesActionTypeParamsAdapter.toJson(writer, value_.getTypeParams())
    writer.endObject()
  }
}
