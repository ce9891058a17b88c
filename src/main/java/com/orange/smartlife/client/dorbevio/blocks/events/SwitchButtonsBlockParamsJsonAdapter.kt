/*
 * Reads and writes SwitchButtonsBlockParams as a JSON object with a single required switchButtons
 * key, passing the value to the SwitchButtons adapter obtained from Moshi. No property has a
 * default, so fromJson needs no bit mask or reflection and calls the constructor directly.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.SwitchButtons
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwitchButtonsBlockParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SwitchButtonsBlockParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("switchButtons")

  private val switchButtonsAdapter: JsonAdapter<SwitchButtons> =
      moshi.adapter(SwitchButtons::class.java, emptySet(), "switchButtons")

  /**
   * 46 is the exact length: 21 characters of prefix, 24 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SwitchButtonsBlockParams").append(')') }

  override fun fromJson(reader: JsonReader): SwitchButtonsBlockParams {
    var switchButtons: SwitchButtons? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here with unexpectedNull, while a missing key fails after the loop
          // with missingProperty. Unknown keys are skipped, so extra fields do not stop parsing.
          switchButtons = switchButtonsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("switchButtons", "switchButtons", reader)
        }
      }
    }
    reader.endObject()
    return SwitchButtonsBlockParams(
        switchButtons = switchButtons ?: throw Util.missingProperty("switchButtons",
            "switchButtons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SwitchButtonsBlockParams?) {
    // A top-level null is rejected; nullable values need the .nullSafe() wrapper the message
    // names.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("switchButtons")
    switchButtonsAdapter.toJson(writer, value_.switchButtons)
    writer.endObject()
  }
}
