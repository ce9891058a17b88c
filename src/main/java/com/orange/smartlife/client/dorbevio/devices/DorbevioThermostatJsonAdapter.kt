/*
 * Converts DorbevioThermostat to and from a JSON object whose only known name is deviceId; other
 * names are skipped on read, and writing emits just deviceId.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [DorbevioThermostat].
 */
class DorbevioThermostatJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioThermostat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun toString(): String = "GeneratedJsonAdapter(${"DorbevioThermostat"})"

  override fun fromJson(reader: JsonReader): DorbevioThermostat {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated deviceId name is read again, so the last value wins; a null value throws.
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue move past the unknown pair so the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no deviceId, such as {}, throws a missing-property error here.
    return DorbevioThermostat(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DorbevioThermostat?) {
    // A null value throws rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
