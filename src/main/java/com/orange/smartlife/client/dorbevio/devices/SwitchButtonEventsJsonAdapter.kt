/*
 * A Moshi adapter that reads and writes SwitchButtonEvents as a JSON object holding shortPress,
 * longPress and doublePress lists of SwitchButtonEvent. fromJson gathers each known key into a
 * local and skips unknown keys. It builds the value after endObject and requires shortPress.
 * toJson writes the three names in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SwitchButtonEventsJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchButtonEvents>() {
  /**
   * selectName returns indexes in this order: 0 for shortPress, 1 for longPress, 2 for
   * doublePress, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shortPress", "longPress",
      "doublePress")

  /**
   * This is the same list type as the adapter below. Only shortPress is read through this one, and
   * a JSON null there is rejected as soon as it is read.
   */
  private val listOfSwitchButtonEventAdapter: JsonAdapter<List<SwitchButtonEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SwitchButtonEvent::class.java),
      emptySet(), "shortPress")

  private val nullableListOfSwitchButtonEventAdapter: JsonAdapter<List<SwitchButtonEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SwitchButtonEvent::class.java),
      emptySet(), "longPress")

  public override fun fromJson(reader: JsonReader): SwitchButtonEvents {
    var shortPress: List<SwitchButtonEvent>? = null
    var longPress: List<SwitchButtonEvent>? = null
    var doublePress: List<SwitchButtonEvent>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A shortPress that is present but null fails here with unexpectedNull; an absent one
        // fails later with missingProperty.
        0 -> shortPress = listOfSwitchButtonEventAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shortPress", "shortPress", reader)
        // The defaults of longPress and doublePress are null, so an absent key and a JSON null
        // give the same value.
        1 -> longPress = nullableListOfSwitchButtonEventAdapter.fromJson(reader)
        2 -> doublePress = nullableListOfSwitchButtonEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SwitchButtonEvents(
        shortPress = shortPress ?: throw Util.missingProperty("shortPress", "shortPress", reader),
        longPress = longPress,
        doublePress = doublePress
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SwitchButtonEvents?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortPress")
    listOfSwitchButtonEventAdapter.toJson(writer, value_.shortPress)
    writer.name("longPress")
    nullableListOfSwitchButtonEventAdapter.toJson(writer, value_.longPress)
    writer.name("doublePress")
    nullableListOfSwitchButtonEventAdapter.toJson(writer, value_.doublePress)
    writer.endObject()
  }

  /**
   * The 40 is only the builder's initial capacity; the resulting text is
   * GeneratedJsonAdapter(SwitchButtonEvents).
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SwitchButtonEvents").append(')') }
}
