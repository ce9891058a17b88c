/*
 * Converts Awning to and from JSON with Moshi, mapping the JSON names "name" to installationPin
 * and "location" to installationCode. fromJson reads fields in any order and tracks which
 * defaulted constructor arguments were seen in a bit mask. It then calls either the plain
 * constructor or Kotlin's synthetic defaults constructor, found by reflection and cached.
 * installationCode is assigned after construction. toJson always writes all six names.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AwningJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Awning>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so reordering
   * this list breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "connected", "name",
      "radioProtocol", "positionLevel", "location")

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java,
      emptySet(), "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "connected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val radioProtocolAdapter: JsonAdapter<RadioProtocol> =
      moshi.adapter(RadioProtocol::class.java, emptySet(), "radioProtocol")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "positionLevel")

  /**
   * Looked up once on first use and shared across threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Awning>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Awning").append(')') }

  override fun fromJson(reader: JsonReader): Awning {
    // Bit i stands for constructor parameter i; a bit is cleared when that parameter is read. Only
    // bits 1 (connected), 3 (radioProtocol) and 4 (positionLevel) are cleared, because only those
    // parameters have defaults.
    var mask0 = -1
    reader.beginObject()
    var key: DeviceKey? = null
    var connected: Boolean? = false
    var name: String? = null
    var radioProtocol: RadioProtocol? = null
    var positionLevel: Int? = null
    var location: String? = null
    var locationSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> {
          connected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connected", "connected", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> {
          radioProtocol = radioProtocolAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("radioProtocol", "radioProtocol", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          positionLevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          location = nullableStringAdapter.fromJson(reader)
          locationSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe5 is -1 with bits 0x2, 0x8 and 0x10 cleared, so this branch runs only when
    // connected, radioProtocol and positionLevel were all present. For example, if positionLevel
    // is missing, the mask stays 0xfffffff5 and the defaults constructor fills in null.
    val result: Awning = if (mask0 == 0xffffffe5.toInt()) {
      // All parameters except the optional ones are present.
      Awning(
        deviceKey = key ?: throw Util.missingProperty("key", "key", reader),
        isConnected = connected as Boolean,
        installationPin = name,
        radioProtocol = radioProtocol as RadioProtocol,
        positionLevel = positionLevel
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Awning::class.java.getDeclaredConstructor(DeviceKey::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, RadioProtocol::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their declared
      // defaults; key must still be present or missingProperty throws.
      localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          connected,
          name,
          radioProtocol,
          positionLevel,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
    // An absent "location" keeps the property's default null, while an explicit JSON null is
    // assigned.
    result.installationCode = if (locationSet) location else result.installationCode
    return result
  }

  /**
   * Each value goes through the same adapter and JSON name that fromJson reads, so output can be
   * parsed back.
   */
  override fun toJson(writer: JsonWriter, value_: Awning?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, value_.deviceKey)
    writer.name("connected")
    booleanAdapter.toJson(writer, value_.isConnected)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.installationPin)
    writer.name("radioProtocol")
    radioProtocolAdapter.toJson(writer, value_.radioProtocol)
    writer.name("positionLevel")
    nullableIntAdapter.toJson(writer, value_.positionLevel)
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.installationCode)
    writer.endObject()
  }
}
