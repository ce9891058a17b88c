/*
 * Converts DeviceCommand to and from a JSON object with the keys commandType and payload, using
 * adapters from the Moshi passed in. fromJson requires commandType and records in a mask whether
 * the payload key appeared. If it did, fromJson calls the primary constructor. If it did not, it
 * uses a reflectively found default-argument constructor, cached in a volatile field, so the
 * omitted payload takes its declared default of null. toJson always writes both keys.
 */
package com.orange.smartlife.client.device

import app.device3.CommandPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceCommandJsonAdapter(moshi: Moshi): JsonAdapter<DeviceCommand>() {
  //~ Variables...
  private val options: JsonReader.Options
  @Volatile
  private var constructorRef: Constructor<DeviceCommand>? = null
  private val commandTypeAdapter: JsonAdapter<CommandType>
  /**
   * Unlike commandType, a JSON null for payload is accepted and stored.
   */
  private val nullableCommandPayloadAdapter: JsonAdapter<CommandPayload?>

  //~ Initialisation...
  init {
    val names: JsonReader.Options = JsonReader.Options.of("commandType", "payload")

    this.options = names
    val commandTypeAdapter: JsonAdapter<CommandType> =
      moshi.adapter(CommandType::class.java, emptySet(), "commandType")
    this.commandTypeAdapter = commandTypeAdapter
    val nullableCommandPayloadAdapter: JsonAdapter<CommandPayload?> =
      moshi.adapter(CommandPayload::class.java, emptySet(), "payload")
    this.nullableCommandPayloadAdapter = nullableCommandPayloadAdapter
  }

  //~ Methods...
  @Suppress("NullableProblems")
  override fun toString(): String {
    val sb: StringBuilder = java.lang.StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("DeviceCommand").append(')')

    return sb.toString()
  }

  @Suppress("CyclomaticComplexMethod", "LongMethod", "ReturnCount")
  override fun fromJson(reader: JsonReader): DeviceCommand {
    var commandType: CommandType? = null
    var payload: CommandPayload? = null
    // Cleared bits mark parameters that were read and must not take their default value.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            commandType = this.commandTypeAdapter.fromJson(reader)
            if (commandType == null) {
              throw Util.unexpectedNull("commandType", "commandType", reader)
            }
        }
        1 -> {
            payload = this.nullableCommandPayloadAdapter.fromJson(reader)
            // 0xfffffffd is -1 with the value 2 cleared, marking parameter 1 (payload) as
            // supplied; this happens even when the value read is null.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"commandType":"ON","payload":null} leaves mask0 at 0xfffffffd and takes the
    // direct call, while {"commandType":"ON"} keeps it at -1 and goes on to the reflective
    // constructor.
    if ((mask0 == 0xfffffffd.toInt())) {
      if (commandType == null) {
        throw Util.missingProperty("commandType", "commandType", reader)
      } else {
        return DeviceCommand(commandType,
                payload)
      }
    }
    // Stored after the first lookup so that later calls skip reflection; concurrent first calls
    // may each perform the lookup and then store an equivalent constructor.
    var constructorRef: Constructor<DeviceCommand>? = this.constructorRef
    if ((constructorRef == null)) {
      // The signature is commandType, payload, the Int mask, then the type in Util.DEFAULT_CONSTRUCTOR_MARKER for the
      // marker.
      val tempVar: Constructor<DeviceCommand>? =
        DeviceCommand::class.java.getDeclaredConstructor(CommandType::class.java,
          CommandPayload::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = tempVar
      constructorRef = tempVar
    }
    val arrayOfNulls = arrayOfNulls<Any?>(4)

    // A missing commandType throws Util.missingProperty, since it has no default.
    if (commandType == null) {
      throw Util.missingProperty("commandType", "commandType", reader)
    }
    arrayOfNulls[0] = commandType
    arrayOfNulls[1] = payload
    // With mask0 at -1, the bit for payload makes the constructor substitute its default of null;
    // commandType has no default, so its bit has no effect and the value in slot 0 is used.
    arrayOfNulls[2] = mask0
    arrayOfNulls[3] = null // DefaultConstructorMarker
    return constructorRef!!.newInstance(* arrayOfNulls)
  }

  @Suppress("MaxLineLength", "TooGenericExceptionCaught")
  override fun toJson(writer: JsonWriter, value: DeviceCommand?) {
    val deviceCommand: DeviceCommand? = value
    if (deviceCommand == null) {
      // A null value throws; callers must wrap the adapter with nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commandType")
    this.commandTypeAdapter.toJson(writer, deviceCommand.commandType)
    writer.name("payload")
    this.nullableCommandPayloadAdapter.toJson(writer, deviceCommand.payload)
    writer.endObject()
  }

}
