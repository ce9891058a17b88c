/*
 * Converts DlinkConfig to and from JSON. fromJson matches each key against a fixed options table,
 * fills one local per field and builds the object after the closing brace. toJson writes the same
 * three keys in a fixed order through one shared string adapter.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DlinkConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DlinkConfig>() {
  /**
   * selectName returns 0, 1 or 2 in this order, so reordering these names means reordering the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dlink_help_url", "android_dlink_store_url", "dlink_faq_recording_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "helpUrl")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): DlinkConfig {
    // A key missing from the input leaves its local at null, and a repeated key keeps its last
    // value.
    var helpUrl: String? = null
    var storeUrl: String? = null
    var faqRecordingUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> helpUrl = nullableStringAdapter.fromJson(reader)
        1 -> storeUrl = nullableStringAdapter.fromJson(reader)
        2 -> faqRecordingUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value must be consumed too, or the next selectName would land on it
          // instead of on a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DlinkConfig(
        helpUrl = helpUrl,
        storeUrl = storeUrl,
        faqRecordingUrl = faqRecordingUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: DlinkConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dlink_help_url")
    nullableStringAdapter.toJson(writer, value.helpUrl)

    writer.name("android_dlink_store_url")
    nullableStringAdapter.toJson(writer, value.storeUrl)

    writer.name("dlink_faq_recording_url")
    nullableStringAdapter.toJson(writer, value.faqRecordingUrl)

    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length: 21 prefix characters, plus 11 for "DlinkConfig", plus
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("DlinkConfig").append(')')
  }
}
