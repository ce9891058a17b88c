/*
 * Reads and writes SensorsActionTypeParams as a JSON object with two optional list fields, door
 * sensors and motion sensors, each handled by a list adapter that Moshi supplies when this adapter
 * is built. fromJson records which fields appeared in a bit mask. It then builds the object with
 * its plain constructor, or, when a field was absent, through a reflected defaults constructor
 * cached in constructorRef. toJson writes both fields back in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensorState
import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensorState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [SensorsActionTypeParams].
 */
public class SensorsActionTypeParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SensorsActionTypeParams>() {
  /**
   * Name order matters: selectName returns 0 for doorSensors and 1 for motionSensors, which must
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doorSensors", "motionSensors")

  private val nullableListOfDorbevioDoorSensorStateAdapter:
      JsonAdapter<List<DorbevioDoorSensorState>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DorbevioDoorSensorState::class.java), emptySet(), "doorSensors")

  private val nullableListOfDorbevioMotionSensorStateAdapter:
      JsonAdapter<List<DorbevioMotionSensorState>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DorbevioMotionSensorState::class.java), emptySet(), "motionSensors")

  @Volatile
  private var constructorRef: Constructor<SensorsActionTypeParams>? = null

  public override fun fromJson(reader: JsonReader): SensorsActionTypeParams {
    var doorSensors: List<DorbevioDoorSensorState>? = null
    var motionSensors: List<DorbevioMotionSensorState>? = null
    // One bit per property, cleared once it was read; set bits take the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is kept as null and still clears the bit, so the constructor
          // default is not applied for it.
          doorSensors = nullableListOfDorbevioDoorSensorStateAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          motionSensors = nullableListOfDorbevioMotionSensorStateAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared. If only doorSensors was read, mask0 is -2, and
    // motionSensors falls back to its default through the reflective call below.
    if (mask0 == -4) {
      // Both properties were read, call the constructor directly.
      return SensorsActionTypeParams(
          doorSensors = doorSensors,
          motionSensors = motionSensors
      )
    }
    // Otherwise call the synthetic defaults constructor by reflection.
    val localConstructor: Constructor<SensorsActionTypeParams> = this.constructorRef
        ?: SensorsActionTypeParams::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        doorSensors,
        motionSensors,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SensorsActionTypeParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doorSensors")
    nullableListOfDorbevioDoorSensorStateAdapter.toJson(writer, value.doorSensors)
    writer.name("motionSensors")
    nullableListOfDorbevioMotionSensorStateAdapter.toJson(writer, value.motionSensors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SensorsActionTypeParams").append(')') }
}
