/*
 * Reads and writes DeviceAlarmEvent as a JSON object with the keys id, date and type, each handled
 * by an adapter from the supplied Moshi. fromJson collects the three values and skips unknown
 * keys. It rejects an explicit null as soon as it is read, but rejects a missing key only after
 * the object is closed. With no defaults involved, it calls the constructor directly, and toJson
 * writes the keys in the same fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DeviceAlarmEventJsonAdapter(moshi: Moshi): JsonAdapter<DeviceAlarmEvent>() {
  //~ Variables...
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<String>
  private val dateAdapter: JsonAdapter<Date>
  private val alarmEventTypeAdapter: JsonAdapter<AlarmEventType>

  //~ Initialisation...
  init {
    val names: JsonReader.Options = JsonReader.Options.of("id", "date", "type")

    this.options = names
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    this.stringAdapter = stringAdapter
    // Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must supply one for
    // this lookup to succeed.
    val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")
    this.dateAdapter = dateAdapter
    val alarmEventTypeAdapter: JsonAdapter<AlarmEventType> =
        moshi.adapter(AlarmEventType::class.java, emptySet(), "type")
    this.alarmEventTypeAdapter = alarmEventTypeAdapter
  }

  //~ Methods...
  @Suppress("NullableProblems")
  override fun toString(): String {
    // 38 is the result length: 21 for the prefix, 16 for "DeviceAlarmEvent" and 1 for the closing
    // parenthesis.
    val sb: StringBuilder = java.lang.StringBuilder(38)
    sb.append("GeneratedJsonAdapter(").append("DeviceAlarmEvent").append(')')

    return sb.toString()
  }

  @Suppress("CyclomaticComplexMethod", "LongMethod", "ReturnCount")
  override fun fromJson(reader: JsonReader): DeviceAlarmEvent {
    var id: String? = null
    var date: Date? = null
    var type: AlarmEventType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for id, 1 for date, 2 for type and -1 for any other key; for example,
      // {"id":"a","extra":1} skips extra and then fails with missingProperty for date, because
      // date is checked before type.
      when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            id = this.stringAdapter.fromJson(reader)
            // An explicit JSON null is rejected at once with Util.unexpectedNull.
            id ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            date = this.dateAdapter.fromJson(reader)
            date ?: throw Util.unexpectedNull("date", "date", reader)
        }
        2 -> {
            type = this.alarmEventTypeAdapter.fromJson(reader)
            type ?: throw Util.unexpectedNull("type", "type", reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after endObject, so the whole object is consumed before Util.missingProperty
    // is thrown.
    id ?: throw Util.missingProperty("id", "id", reader)
    date ?: throw Util.missingProperty("date", "date", reader)
    type ?: throw Util.missingProperty("type", "type", reader)

    // All three locals have passed the checks above, so none of the !! here can throw.
    return DeviceAlarmEvent(id, date!!, type!!)

  }

  @Suppress("MaxLineLength", "TooGenericExceptionCaught")
  override fun toJson(writer: JsonWriter, value: DeviceAlarmEvent?) {
    val deviceAlarmEvent: DeviceAlarmEvent? = value
    // A null value throws; use nullSafe() on this adapter to write JSON null.
    if (deviceAlarmEvent == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, deviceAlarmEvent.id)
    writer.name("date")
    this.dateAdapter.toJson(writer, deviceAlarmEvent.date)
    writer.name("type")
    this.alarmEventTypeAdapter.toJson(writer, deviceAlarmEvent.type)
    writer.endObject()
  }

}
