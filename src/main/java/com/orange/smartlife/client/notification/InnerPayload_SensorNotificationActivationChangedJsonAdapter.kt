/*
 * Maps the payload that switches a sensor's notifications on or off to and from a JSON object with
 * "key" and "enabled" fields. Both fields use adapters obtained from Moshi in the constructor.
 * fromJson reads the fields in any order, drops unknown names, and requires both fields to be
 * present and non-null. toJson writes key and then enabled.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InnerPayload_SensorNotificationActivationChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<InnerPayload.SensorNotificationActivationChanged>() {
  /**
   * The when branches depend on this order, with "key" at index 0 and "enabled" at index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "enabled")

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
      moshi.adapter(DeviceKey::class.java, emptySet(), "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  override fun fromJson(reader: JsonReader):
      InnerPayload.SensorNotificationActivationChanged {
    reader.beginObject()
    var key: DeviceKey? = null
    var enabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)

        // A JSON null for enabled throws instead of defaulting to false, so leaving the flag out
        // or setting it to null never silently disables notifications.
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so a missing field is reported only once the whole object
    // has been read.
    return InnerPayload.SensorNotificationActivationChanged(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      `value`: InnerPayload.SensorNotificationActivationChanged?) {
    // Writing null requires wrapping this adapter with nullSafe(), because this method refuses it.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, `value`.key)
    writer.name("enabled")
    booleanAdapter.toJson(writer, `value`.enabled)
    writer.endObject()
  }

  /**
   * 70 is 21 for the prefix, 48 for the type name and 1 for the parenthesis, the exact length of
   * the result.
   */
  override fun toString(): String = buildString(70) {
    append("GeneratedJsonAdapter(").append("InnerPayload.SensorNotificationActivationChanged")
        .append(')')
  }
}
