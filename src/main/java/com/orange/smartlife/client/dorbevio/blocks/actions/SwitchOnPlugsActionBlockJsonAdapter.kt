/*
 * Serialises SwitchOnPlugsActionBlock as a one-key JSON object, delegating the "params" value to a
 * PlugsActionTypeParams adapter obtained from Moshi once per instance. fromJson scans keys against
 * a prebuilt options table, keeps the last "params" it sees and builds the block after endObject.
 * toJson writes that key from the params property.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchOnPlugsActionBlockJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchOnPlugsActionBlock>() {

  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val plugsActionTypeParamsAdapter: JsonAdapter<PlugsActionTypeParams> =
          moshi.adapter(PlugsActionTypeParams::class.java, emptySet(),
                  "params")

  override fun fromJson(reader: JsonReader): SwitchOnPlugsActionBlock {
    var params: PlugsActionTypeParams? = null
    reader.beginObject()
    // For {"x":1,"params":{...}}, selectName returns -1 for "x", so its name and value are
    // skipped, and then returns 0 for "params".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> params = plugsActionTypeParamsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SwitchOnPlugsActionBlock(
            params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }


  override fun toJson(writer: JsonWriter, value_: SwitchOnPlugsActionBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    plugsActionTypeParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  /**
   * 46 is the exact label length: 21 + 24 + 1.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("SwitchOnPlugsActionBlock").append(')')
  }
}
