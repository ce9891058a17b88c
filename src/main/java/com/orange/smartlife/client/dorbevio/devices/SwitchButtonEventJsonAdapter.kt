/*
 * Converts SwitchButtonEvent to and from JSON, reading buttonId through Moshi's Int adapter and
 * eventId through its String adapter. Both names are required; unknown names are skipped, and
 * writing emits buttonId then eventId.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SwitchButtonEvent].
 */
class SwitchButtonEventJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchButtonEvent>() {
  /**
   * Name order sets the indexes 0 and 1 used by fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonId",
      "eventId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "buttonId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventId")

  override fun toString(): String = "GeneratedJsonAdapter(${"SwitchButtonEvent"})"

  override fun fromJson(reader: JsonReader): SwitchButtonEvent {
    var buttonId: Int? = null
    var eventId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // buttonId is held as Int? only to tell "not seen" from a read value; a JSON null
          // throws.
          buttonId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonId", "buttonId",
              reader)
        }
        1 -> {
          eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing names are reported in parameter order: with both absent, the buttonId error is
    // thrown first.
    return SwitchButtonEvent(
        buttonId = buttonId ?: throw Util.missingProperty("buttonId", "buttonId", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SwitchButtonEvent?) {
    // Null input throws; wrap with nullSafe to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonId")
    // buttonId is written as a JSON number through the Int adapter.
    intAdapter.toJson(writer, value.buttonId)
    writer.name("eventId")
    stringAdapter.toJson(writer, value.eventId)
    writer.endObject()
  }
}
