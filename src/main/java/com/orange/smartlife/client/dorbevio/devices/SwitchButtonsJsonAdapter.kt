/*
 * Converts SwitchButtons to and from JSON. fromJson walks the object's keys and uses the options
 * index to choose which nested adapter decodes each value. Unknown keys are skipped. Both fields
 * must be present and non-null. toJson always writes deviceId and then buttonEvents.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SwitchButtonsJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchButtons>() {
  /**
   * The index order here (0 deviceId, 1 buttonEvents) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "buttonEvents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceId")

  private val switchButtonEventsAdapter: JsonAdapter<SwitchButtonEvents> =
      moshi.adapter<SwitchButtonEvents>(SwitchButtonEvents::class.java, emptySet(), "buttonEvents")

  public override fun fromJson(reader: JsonReader): SwitchButtons {
    var deviceId: String? = null
    var buttonEvents: SwitchButtonEvents? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails right here. An absent key is caught only after the loop.
            // If a key repeats, the last value wins.
            deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId",
                reader)
        }
        1 -> {
            buttonEvents = switchButtonEventsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("buttonEvents", "buttonEvents", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run after endObject, so a missing key is reported once the whole object has been
    // consumed.
    return SwitchButtons(
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
        buttonEvents = buttonEvents ?: throw Util.missingProperty("buttonEvents", "buttonEvents",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SwitchButtons?): Unit {
    if (value_ == null) {
      // The adapter rejects a null root; callers that need nulls must wrap it with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("buttonEvents")
    switchButtonEventsAdapter.toJson(writer, value_.buttonEvents)
    writer.endObject()
  }

  /**
   * The capacity 35 is exactly the length of "GeneratedJsonAdapter(SwitchButtons)": 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SwitchButtons").append(')') }
}
