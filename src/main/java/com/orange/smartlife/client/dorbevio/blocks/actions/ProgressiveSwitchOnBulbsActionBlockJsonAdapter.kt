/*
 * Reads and writes ProgressiveSwitchOnBulbsActionBlock as a JSON object with one required key,
 * "params", whose value is handled by the Moshi adapter for BulbsActionTypeParams. fromJson
 * collects the field while it scans the keys and builds the block only after endObject, and toJson
 * writes that same single key.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProgressiveSwitchOnBulbsActionBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressiveSwitchOnBulbsActionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val bulbsActionTypeParamsAdapter: JsonAdapter<BulbsActionTypeParams> =
      moshi.adapter(BulbsActionTypeParams::class.java, emptySet(), "params")

  public override fun fromJson(reader: JsonReader): ProgressiveSwitchOnBulbsActionBlock {
    var params: BulbsActionTypeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "params" and -1 for any other key, whose name and value are both
      // skipped; a repeated "params" overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> params = bulbsActionTypeParamsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "params" key throws here, while an explicit JSON null has already thrown above.
    return ProgressiveSwitchOnBulbsActionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressiveSwitchOnBulbsActionBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    bulbsActionTypeParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ProgressiveSwitchOnBulbsActionBlock").append(')') }
}
