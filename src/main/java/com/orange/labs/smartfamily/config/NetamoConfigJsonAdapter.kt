/*
 * Maps NetamoConfig to JSON and back using the "dordatix" keys, which must match the @Json names
 * on the data class. fromJson fills one local per matched key and ignores the rest. toJson writes
 * both keys every time.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetamoConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetamoConfig>() {
  /**
   * Index 0 is the help URL key and index 1 is the store URL key, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dordatix_help_url", "android_dordatix_store_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "helpUrl")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): NetamoConfig {
    // These stay null when the input omits the key, and a repeated key keeps its last value.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetamoConfig(
        helpUrl = helpUrl,
        storeUrl = storeUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: NetamoConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("dordatix_help_url")
    nullableStringAdapter.toJson(writer, value.helpUrl)

    writer.name("android_dordatix_store_url")
    nullableStringAdapter.toJson(writer, value.storeUrl)

    writer.endObject()
  }

  /**
   * 34 = 21 + 12 for "NetamoConfig" + 1.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("NetamoConfig").append(')')
  }
}
