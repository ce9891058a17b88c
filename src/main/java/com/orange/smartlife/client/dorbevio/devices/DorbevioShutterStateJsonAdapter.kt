/*
 * Converts DorbevioShutterState to and from JSON objects, handing deviceId to Moshi's String
 * adapter and position to the adapter Moshi supplies for ShutterPosition. Reading accepts the two
 * names in any order and skips unknown ones; writing emits both in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [DorbevioShutterState].
 */
class DorbevioShutterStateJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioShutterState>() {
  /**
   * Index 0 is deviceId and 1 is position, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId",
      "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val shutterPositionAdapter: JsonAdapter<ShutterPosition> =
      moshi.adapter(ShutterPosition::class.java, emptySet(), "position")

  override fun toString(): String = "GeneratedJsonAdapter(${"DorbevioShutterState"})"

  override fun fromJson(reader: JsonReader): DorbevioShutterState {
    var deviceId: String? = null
    var position: ShutterPosition? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        1 -> {
          // Both fields are required: an explicit null throws here, and a name that never appears
          // throws at construction below.
          position = shutterPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards a nested object or array under an unknown name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DorbevioShutterState(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DorbevioShutterState?) {
    // Null values are rejected; callers wanting null output must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("position")
    shutterPositionAdapter.toJson(writer, value.position)
    writer.endObject()
  }
}
