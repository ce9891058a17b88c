/*
 * Converts a door state change payload to and from a JSON object with "key", "state" and
 * "timestamp" fields. Each field goes through its own adapter taken from the Moshi instance at
 * construction, so how a door state or a date appears in JSON depends on the adapters that
 * instance supplies. fromJson accepts the fields in any order and ignores unknown ones, but all
 * three must be present and non-null. toJson emits them in the same order as the options list.
 */
package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util

class InnerPayload_DoorStateChangedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InnerPayload.DoorStateChanged>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "key",
      "state",
      "timestamp"
  )

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(
      DeviceKey::class.java, emptySet(), "key")

  private val doorStateAdapter: JsonAdapter<DoorState> = moshi.adapter(DoorState::class.java,
      emptySet(), "state")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  override fun fromJson(reader: JsonReader): InnerPayload.DoorStateChanged {
    reader.beginObject()
    var key: DeviceKey? = null
    var state: DoorState? = null
    var timestamp: Date? = null
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options, so both the name and its entire value,
      // including any nested object, are skipped and the loop lands on the next name.
      when (reader.selectName(options)) {
        0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> state = doorStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        2 -> timestamp = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing fields are checked only after endObject, so the whole object has been consumed
    // before the error is raised.
    reader.endObject()
    return InnerPayload.DoorStateChanged(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  /**
   * A null payload is refused here, so callers who need null written to the JSON must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value`: InnerPayload.DoorStateChanged?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, `value`.key)
    writer.name("state")
    doorStateAdapter.toJson(writer, `value`.state)
    writer.name("timestamp")
    dateAdapter.toJson(writer, `value`.timestamp)
    writer.endObject()
  }

  /**
   * 51 is 21 for the prefix, 29 for the type name and 1 for the parenthesis, which is the exact
   * length of the result.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("InnerPayload.DoorStateChanged").append(')')
  }
}
