/*
 * Reads and writes a motion state change payload as a JSON object with "key", "state" and
 * "timestamp" fields. It pulls one adapter per field type from Moshi when constructed and reuses
 * them for every call. fromJson stores each recognised field in a nullable local, skips unknown
 * ones, and checks for missing fields only once the object has closed. toJson rejects a null
 * payload and writes the three fields in a fixed order.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.MotionState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util

class InnerPayload_MotionStateChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<InnerPayload.MotionStateChanged>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "state",
      "timestamp")

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
      moshi.adapter(DeviceKey::class.java, emptySet(), "key")

  private val motionStateAdapter: JsonAdapter<MotionState> =
      moshi.adapter(MotionState::class.java, emptySet(), "state")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  override fun fromJson(reader: JsonReader): InnerPayload.MotionStateChanged {
    reader.beginObject()
    var key: DeviceKey? = null
    var state: MotionState? = null
    var timestamp: Date? = null
    while (reader.hasNext()) {
      // Each branch only assigns a local and defers the presence checks until after the loop,
      // which is why the fields can arrive in any order.
      when (reader.selectName(options)) {
        0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)

        // The state text is decoded solely by the MotionState adapter, and any exception it throws
        // on an unrecognised value is not caught and leaves fromJson.
        1 -> state = motionStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)

        2 -> timestamp = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so when several fields are missing the error names the
    // first absent one among key, state and timestamp.
    return InnerPayload.MotionStateChanged(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: InnerPayload.MotionStateChanged?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, `value`.key)
    writer.name("state")
    motionStateAdapter.toJson(writer, `value`.state)
    writer.name("timestamp")
    dateAdapter.toJson(writer, `value`.timestamp)
    writer.endObject()
  }

  /**
   * 53 is 21 for the prefix, 31 for the type name and 1 for the parenthesis, matching the result
   * exactly.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("InnerPayload.MotionStateChanged").append(')')
  }
}
