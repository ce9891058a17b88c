/*
 * Converts ApiVersionStatus to and from JSON. fromJson matches each key against options and
 * decodes type through the enum adapter. It decodes the four string fields through one shared
 * nullable adapter and skips unknown keys. Only type is mandatory. toJson writes all five keys in
 * a fixed order, including nulls.
 */
package com.orange.smartlife.client.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiVersionStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ApiVersionStatus>() {
  /**
   * The position of each name is the branch index used in fromJson, so reordering them requires
   * matching changes there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "store",
      "backup", "version")

  private val apiVersionStatusTypeAdapter: JsonAdapter<ApiVersionStatusType> =
      moshi.adapter<ApiVersionStatusType>(ApiVersionStatusType::class.java, emptySet(), "type")

  /**
   * One adapter serves content, store, backup and version. The "content" label only names the
   * property used in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "content")

  public override fun fromJson(reader: JsonReader): ApiVersionStatus {
    var type: ApiVersionStatusType? = null
    var content: String? = null
    var store: String? = null
    var backup: String? = null
    var version: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for type fails immediately. A missing type fails after the loop.
            type = apiVersionStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                "type", reader)
        }
        // A null or absent optional field stays null, and a repeated key overwrites the earlier
        // value.
        1 -> content = nullableStringAdapter.fromJson(reader)
        2 -> store = nullableStringAdapter.fromJson(reader)
        3 -> backup = nullableStringAdapter.fromJson(reader)
        4 -> version = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiVersionStatus(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content,
        store = store,
        backup = backup,
        version = version
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiVersionStatus?): Unit {
    // A null root is refused; wrap the adapter with nullSafe to allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    apiVersionStatusTypeAdapter.toJson(writer, value_.type)
    writer.name("content")
    // Whether a null string is written as JSON null depends on the writer's serializeNulls
    // setting.
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("store")
    nullableStringAdapter.toJson(writer, value_.store)
    writer.name("backup")
    nullableStringAdapter.toJson(writer, value_.backup)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * The capacity 38 is the length of "GeneratedJsonAdapter(ApiVersionStatus)": 21 + 16 + 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiVersionStatus").append(')') }
}
