/*
 * Reads and writes SetBulbsDimmingDownActionBlock as a JSON object with one required field,
 * params. Its content is handled by the BulbsDimmingActionTypeParams adapter that Moshi supplies
 * when this adapter is built.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SetBulbsDimmingDownActionBlock].
 */
public class SetBulbsDimmingDownActionBlockJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetBulbsDimmingDownActionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val bulbsDimmingActionTypeParamsAdapter: JsonAdapter<BulbsDimmingActionTypeParams> =
      moshi.adapter(BulbsDimmingActionTypeParams::class.java, emptySet(), "params")

  public override fun fromJson(reader: JsonReader): SetBulbsDimmingDownActionBlock {
    var params: BulbsDimmingActionTypeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis check rejects a JSON null for params with an error naming the field and the
        // reader path, so null is never stored.
        0 -> params = bulbsDimmingActionTypeParamsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("params", "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If params is still null here, the key never appeared, and a missing-property error is thrown
    // instead of building a block.
    return SetBulbsDimmingDownActionBlock(
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SetBulbsDimmingDownActionBlock?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    bulbsDimmingActionTypeParamsAdapter.toJson(writer, value.params)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the text: 21 characters of prefix, 30 of class name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SetBulbsDimmingDownActionBlock").append(')') }
}
