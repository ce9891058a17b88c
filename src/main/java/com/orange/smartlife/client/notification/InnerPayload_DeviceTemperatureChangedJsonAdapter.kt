/*
 * Converts a temperature change payload to and from a JSON object with "key" and "value" fields,
 * handing each field to a Moshi adapter fetched once at construction. fromJson collects the fields
 * in any order, skips unknown names and builds the payload only after the object closes, while
 * toJson always writes key and then value.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerPayload_DeviceTemperatureChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<InnerPayload.DeviceTemperatureChanged>() {
  /**
   * selectName returns the position of a name in this list, so the when branches rely on "key"
   * being 0 and "value" being 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
      moshi.adapter(DeviceKey::class.java, emptySet(), "key")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "value")

  override fun fromJson(reader: JsonReader): InnerPayload.DeviceTemperatureChanged {
    reader.beginObject()
    var key: DeviceKey? = null
    var value_: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, and an explicit JSON null throws at once
        // instead of counting as absent.
        0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> value_ = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InnerPayload.DeviceTemperatureChanged(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InnerPayload.DeviceTemperatureChanged?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, value_.key)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Capacity 59 is the exact length of the result: 21 characters for the prefix, 37 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("InnerPayload.DeviceTemperatureChanged").append(')')
  }
}
