/*
 * Converts SensorsEventTypeParams to and from a JSON object with two optional list keys, each
 * handled by a list adapter obtained from Moshi. fromJson clears one mask bit per key it reads. It
 * calls the plain constructor only when both keys appeared, and otherwise calls the reflected
 * defaults constructor, which is cached in constructorRef after the first lookup. toJson always
 * writes both keys, in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensor
import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SensorsEventTypeParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<SensorsEventTypeParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("doorSensors", "motionSensors")

  /**
   * The parameterized List type keeps the element class, so each entry is decoded as a
   * DorbevioDoorSensor.
   */
  private val nullableListOfDorbevioDoorSensorAdapter:
      JsonAdapter<List<DorbevioDoorSensor>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DorbevioDoorSensor::class.java), emptySet(), "doorSensors")

  private val nullableListOfDorbevioMotionSensorAdapter:
      JsonAdapter<List<DorbevioMotionSensor>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DorbevioMotionSensor::class.java), emptySet(), "motionSensors")

  @Volatile
  private var constructorRef: Constructor<SensorsEventTypeParams>? = null

  /**
   * 44 is the exact length: 21 characters of prefix, 22 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SensorsEventTypeParams").append(')') }

  override fun fromJson(reader: JsonReader): SensorsEventTypeParams {
    var doorSensors: List<DorbevioDoorSensor>? = null
    var motionSensors: List<DorbevioMotionSensor>? = null

    // Bit 0 marks doorSensors and bit 1 marks motionSensors as still defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted and still clears the bit, which yields the same null
          // that the default would.
          doorSensors = nullableListOfDorbevioDoorSensorAdapter.fromJson(reader)
          // Value read, clear its default bit
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          motionSensors = nullableListOfDorbevioMotionSensorAdapter.fromJson(reader)
          // Value read, clear its default bit
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys must have appeared.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SensorsEventTypeParams(
          doorSensors,
          motionSensors
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor with the non-null arguments,
      // defaults, and default constructor marker
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          SensorsEventTypeParams::class.java.getDeclaredConstructor(List::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // For example, an empty object leaves mask0 at -1, so both lists come from their null
      // defaults through the defaults constructor.
      return localConstructor.newInstance(
          doorSensors,
          motionSensors,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SensorsEventTypeParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doorSensors")
    nullableListOfDorbevioDoorSensorAdapter.toJson(writer, value_.doorSensors)
    writer.name("motionSensors")
    // With a writer that does not serialize nulls, a null list drops its key from the output.
    nullableListOfDorbevioMotionSensorAdapter.toJson(writer, value_.motionSensors)
    writer.endObject()
  }
}
