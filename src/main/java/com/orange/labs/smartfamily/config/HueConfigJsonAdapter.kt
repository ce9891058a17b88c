/*
 * Reads and writes the two keys of HueConfig. fromJson maps selectName index 0 to the help URL and
 * index 1 to the store URL, skipping unknown keys along with their values. toJson always writes
 * both keys in that order.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HueConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HueConfig>() {
  /**
   * The order fixes the indices: "hue_help_url" is 0 and "android_hue_store_url" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "hue_help_url", "android_hue_store_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "helpUrl")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): HueConfig {
    // A key missing from the input leaves its field null.
    var helpUrl: String? = null
    var storeUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> helpUrl = nullableStringAdapter.fromJson(reader)
        1 -> storeUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown key's value so that the loop resumes at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HueConfig(
        helpUrl = helpUrl,
        storeUrl = storeUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: HueConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hue_help_url")
    nullableStringAdapter.toJson(writer, value.helpUrl)

    writer.name("android_hue_store_url")
    nullableStringAdapter.toJson(writer, value.storeUrl)

    writer.endObject()
  }

  /**
   * 31 = 21 prefix characters + 9 for "HueConfig" + 1.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("HueConfig").append(')')
  }
}
