/*
 * Converts InnerPayload.WaterLeakStateChanged to and from a JSON object with the fields key, state
 * and timestamp, handing each field value to an adapter that is looked up once from the Moshi
 * instance at construction. fromJson matches each name by its position in options, keeps the value
 * in a nullable local and builds the payload only after the object is closed, so fields may arrive
 * in any order. toJson writes all three fields in a fixed order.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.WaterLeakState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class InnerPayload_WaterLeakStateChangedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InnerPayload.WaterLeakStateChanged>() {
  /**
   * selectName returns the index of the matched name (key 0, state 1, timestamp 2), and the when
   * branches in fromJson depend on it, so reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "state", "timestamp")

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java,
      emptySet(), "key")

  private val waterLeakStateAdapter: JsonAdapter<WaterLeakState>
      = moshi.adapter(WaterLeakState::class.java, emptySet(), "state")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  override fun fromJson(reader: JsonReader): InnerPayload.WaterLeakStateChanged {
    var key: DeviceKey? = null
    var state: WaterLeakState? = null
    var timestamp: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once instead of leaving key unset, and a repeated key name
          // overwrites the earlier value.
          key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
        }
        1 -> {
          state = waterLeakStateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("state", "state", reader)
        }
        2 -> {
          timestamp = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so both the name and its value must
          // be skipped; extra fields are then ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is still null here and raises a missing-property error, so all
    // three fields are required.
    return InnerPayload.WaterLeakStateChanged(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InnerPayload.WaterLeakStateChanged?) {
    // Null payloads are rejected; a nullSafe() wrapper handles null before this adapter is
    // reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, value.key)
    writer.name("state")
    waterLeakStateAdapter.toJson(writer, value.state)
    writer.name("timestamp")
    dateAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "InnerPayload.WaterLeakStateChanged" + ")"
  }
}
