/*
 * Converts VideoStream to and from a JSON object with uri, uriExpiresIn and expiresIn, all three
 * required and non-null. Reading skips unknown names and throws if any of the three keys is
 * missing or null. Writing emits the three keys in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoStreamJsonAdapter(moshi: Moshi) : JsonAdapter<VideoStream>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "uriExpiresIn", "expiresIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uri")

  /**
   * One Long adapter serves both expiry fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uriExpiresIn")

  /**
   * 33 is the exact length of the result: 21 for the prefix, 11 for VideoStream and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VideoStream").append(')') }

  public override fun fromJson(reader: JsonReader): VideoStream {
    var uri: String? = null
    var uriExpiresIn: Long? = null
    var expiresIn: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri", reader)
        1 -> uriExpiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uriExpiresIn", "uriExpiresIn",
                reader)
        2 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expiresIn",
                reader)
      }
    }
    reader.endObject()
    // The required values are checked only after the whole object has been read, so a missing key
    // is reported after endObject rather than where it was expected.
    return VideoStream(
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
        uriExpiresIn = uriExpiresIn ?: throw Util.missingProperty("uriExpiresIn", "uriExpiresIn", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoStream?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uri")
    stringAdapter.toJson(writer, value_.uri)
    writer.name("uriExpiresIn")
    longAdapter.toJson(writer, value_.uriExpiresIn)
    writer.name("expiresIn")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }
}
