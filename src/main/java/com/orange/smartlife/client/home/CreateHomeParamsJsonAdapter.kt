/*
 * Converts CreateHomeParams to and from a JSON object with a single field, and hands the nested
 * value to a NotificationConfig adapter obtained from Moshi. fromJson reads keys into a local
 * variable, skips any key it does not recognise, and then requires the field to be present. toJson
 * writes the field back with no checks.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CreateHomeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateHomeParams>() {
  /**
   * selectName returns 0 for the "notificationConfig" key and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationConfig")

  private val notificationConfigAdapter: JsonAdapter<NotificationConfig> =
      moshi.adapter(NotificationConfig::class.java, emptySet(), "notificationConfig")

  public override fun fromJson(reader: JsonReader): CreateHomeParams {
    var notificationConfig: NotificationConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, instead of being reported later as a missing
          // key.
          notificationConfig = notificationConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationConfig", "notificationConfig", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null, so construction fails with a
    // missing-property error.
    return CreateHomeParams(
        notificationConfig = notificationConfig ?: throw Util.missingProperty("notificationConfig", "notificationConfig", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateHomeParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationConfig")
    // The nested object is written by the delegate adapter, so the output has the shape
    // {"notificationConfig":{...}}.
    notificationConfigAdapter.toJson(writer, value.notificationConfig)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreateHomeParams").append(')')
  }
}
