/*
 * Converts OperationMessage to and from JSON with two delegate adapters fetched from Moshi once,
 * at construction: one for the enum "type" and one for the string "message". fromJson keeps the
 * last value seen for each key and skips unknown keys. toJson writes both keys in a fixed order.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OperationMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperationMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

  private val nullableOperationMessageTypeAdapter:
      JsonAdapter<OperationMessageType?> =
      moshi.adapter(OperationMessageType::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): OperationMessage {
    var type: OperationMessageType? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableOperationMessageTypeAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Without this, the unknown value would be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OperationMessage(
        type = type,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: OperationMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    nullableOperationMessageTypeAdapter.toJson(writer, value.type)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)

    writer.endObject()
  }

  /**
   * 38 = 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("OperationMessage").append(')')
  }
}
