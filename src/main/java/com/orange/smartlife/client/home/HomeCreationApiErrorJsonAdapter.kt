/*
 * Reads and writes HomeCreationApiError JSON and keeps a bitmask of which defaulted parameters
 * were supplied. If every one appeared, fromJson calls the normal constructor. Otherwise it looks
 * up the Kotlin synthetic defaults constructor by reflection once, caches it, and passes the mask
 * so absent fields get their declared defaults.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HomeCreationApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<HomeCreationApiError>() {
  @Volatile
  private var constructorRef: Constructor<HomeCreationApiError>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("code", "error")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  public override fun fromJson(reader: JsonReader): HomeCreationApiError {
    var code: Int? = null
    var error: String? = null
    // Each set bit marks a parameter that still needs its default. Starting at -1 marks every bit,
    // and bit 1 belongs to error.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // code is nullable, so a JSON null or a missing key both leave it null and do not touch
        // the mask.
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> {
          error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
              reader)
          // Clearing bit 1 records that error was supplied. For example, -1 becomes 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when error was read, so every argument is known and the
    // plain constructor is enough.
    return if (mask0 == 0xfffffffd.toInt()) {
      HomeCreationApiError(
          code = code,
          error = error as String
      )
    } else {
      // If two first calls run at the same time, both may look the constructor up, but each stores
      // an equivalent constructor.
      val localConstructor: Constructor<HomeCreationApiError> = this.constructorRef ?:
          HomeCreationApiError::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          code,
          error,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: HomeCreationApiError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HomeCreationApiError").append(')') }
}
