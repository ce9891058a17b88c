/*
 * Converts SetBulbsActionBlock to and from a JSON object whose single required field, params, is
 * handled by Moshi's adapter for BulbsStateParams. Other names are skipped on read, and write
 * emits only params.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SetBulbsActionBlock].
 */
public class SetBulbsActionBlockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetBulbsActionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val bulbsStateParamsAdapter: JsonAdapter<BulbsStateParams> =
      moshi.adapter(BulbsStateParams::class.java, emptySet(), "params")

  public override fun fromJson(reader: JsonReader): SetBulbsActionBlock {
    var params: BulbsStateParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for params fails at once. If the key appears twice, the later value
        // replaces the earlier one.
        0 -> params = bulbsStateParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing params is reported only after the whole object has been consumed, so the reader is
    // already past the closing brace when this throws.
    return SetBulbsActionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SetBulbsActionBlock?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    bulbsStateParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of the text: 21 characters for the prefix, 19 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SetBulbsActionBlock").append(')') }
}
