/*
 * Converts PelteTix to and from a JSON object with the keys key, connected, name, location,
 * alarmPower, lastUpdateAlarmPower and serviceStatus. Each value is handed to an adapter taken
 * from the Moshi instance. Reading records in a bit mask which defaulted constructor parameters
 * were present. It then builds the object with the normal constructor, or, when some are absent,
 * with Kotlin's default-argument constructor found by reflection and cached. Writing emits every
 * key in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PelteTixJsonAdapter(moshi: Moshi) : JsonAdapter<PelteTix>() {
  /**
   * Holds the reflected default-argument constructor after the first lookup; it is volatile so
   * that a value set by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<PelteTix>? = null

  /**
   * The name order fixes the indices that selectName returns, and the when branches in fromJson
   * depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "connected", "name", "location",
      "alarmPower", "lastUpdateAlarmPower", "serviceStatus")

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(),
      "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "connected")

  /**
   * Shared by both the name and location entries.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableAlarmPowerTypeAdapter: JsonAdapter<AlarmPowerType?> =
      moshi.adapter(AlarmPowerType::class.java, emptySet(), "alarmPower")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lastUpdateAlarmPower")

  private val deviceServiceStatusAdapter: JsonAdapter<DeviceServiceStatus> =
      moshi.adapter(DeviceServiceStatus::class.java, emptySet(), "serviceStatus")

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(PelteTix)": 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PelteTix").append(')') }

  public override fun fromJson(reader: JsonReader): PelteTix {
    var key: DeviceKey? = null
    var connected: Boolean? = false
    var name: String? = null
    var location: String? = null
    var alarmPower: AlarmPowerType? = null
    var lastUpdateAlarmPower: Date? = null
    var serviceStatus: DeviceServiceStatus? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a non-null property throws instead of being stored.
        0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> {
          connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected", "connected", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          alarmPower = nullableAlarmPowerTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          lastUpdateAlarmPower = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          serviceStatus = deviceServiceStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceStatus", "serviceStatus", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // -127 is -1 with bits 1 to 6 cleared (2+4+8+16+32+64 = 126), meaning all six defaulted
    // parameters were read.
    if (mask0 == -127) {
      // Every parameter with a default value was present, so the primary constructor is used
      return PelteTix(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          connected = connected as Boolean,
          name = name,
          location = location,
          alarmPower = alarmPower,
          lastUpdateAlarmPower = lastUpdateAlarmPower,
          serviceStatus = serviceStatus as DeviceServiceStatus
      )
    }
    // Missing parameters take their defaults through the synthetic constructor
    val localConstructor: Constructor<PelteTix> = this.constructorRef
        ?: PelteTix::class.java.getDeclaredConstructor(DeviceKey::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            AlarmPowerType::class.java, Date::class.java, DeviceServiceStatus::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which parameters to replace with defaults, and values passed
    // for those are ignored. For example, if only key and connected were read, mask0 is -3, so
    // bits 2 to 6 stay set and those five take defaults. The final null fills the marker
    // parameter.
    return localConstructor.newInstance(
        key ?: throw Util.missingProperty("key", "key", reader),
        connected,
        name,
        location,
        alarmPower,
        lastUpdateAlarmPower,
        serviceStatus,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PelteTix?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    // Values come from the override properties, so "name" and "location" are written from
    // installationPin and installationCode, which return those same fields.
    deviceKeyAdapter.toJson(writer, value_.deviceKey)
    writer.name("connected")
    booleanAdapter.toJson(writer, value_.isConnected)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.installationPin)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.installationCode)
    writer.name("alarmPower")
    nullableAlarmPowerTypeAdapter.toJson(writer, value_.alarmPower)
    writer.name("lastUpdateAlarmPower")
    nullableDateAdapter.toJson(writer, value_.lastUpdateAlarmPower)
    writer.name("serviceStatus")
    deviceServiceStatusAdapter.toJson(writer, value_.serviceStatus)
    writer.endObject()
  }
}
