/*
 * Converts HomeCreationParams to and from a one-field JSON object and hands the nested joinUser
 * value to a CreateHomeParams adapter obtained from Moshi. Through that adapter, the request
 * becomes nested two levels deep. fromJson skips unknown keys and requires joinUser to be present
 * and not null.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HomeCreationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<HomeCreationParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("joinUser")

  private val createHomeParamsAdapter: JsonAdapter<CreateHomeParams> =
      moshi.adapter(CreateHomeParams::class.java, emptySet(), "joinUser")

  public override fun fromJson(reader: JsonReader): HomeCreationParams {
    var joinUser: CreateHomeParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for joinUser throws right away as an unexpected null.
          joinUser = createHomeParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinUser", "joinUser", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If joinUser never appeared, the local is still null and a missing-property error is thrown.
    return HomeCreationParams(
        joinUser = joinUser ?: throw Util.missingProperty("joinUser", "joinUser", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HomeCreationParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("joinUser")
    // Delegating the nested object produces output such as
    // {"joinUser":{"notificationConfig":{...}}}.
    createHomeParamsAdapter.toJson(writer, value.joinUser)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("HomeCreationParams").append(')')
  }
}
