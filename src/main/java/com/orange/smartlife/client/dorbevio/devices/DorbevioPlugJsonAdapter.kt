/*
 * Converts DorbevioPlug to and from JSON objects through Moshi, handing each field to an adapter
 * fetched from the Moshi instance. Reading accepts the four known names in any order, skips
 * others, and records in a bit mask which optional fields appeared. If any of them is missing, a
 * mask-taking constructor found by reflection lets the omitted fields keep their defaults. Writing
 * emits all four names in a fixed order.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [DorbevioPlug].
 */
class DorbevioPlugJsonAdapter(moshi: Moshi) : JsonAdapter<DorbevioPlug>() {
  /**
   * Name order fixes the indexes selectName returns, so it must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "usage",
      "on", "off")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableDorbevioDevicePlugUsageAdapter:
      JsonAdapter<DorbevioDevicePlugUsage?> =
      moshi.adapter(DorbevioDevicePlugUsage::class.java, emptySet(), "usage")

  private val nullableEmptyStateAdapter: JsonAdapter<EmptyState?> = moshi.adapter(EmptyState::class.java,
      emptySet(), "on")

  /**
   * Cached on first use; concurrent first reads may each look it up, storing the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DorbevioPlug>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DorbevioPlug"})"

  override fun fromJson(reader: JsonReader): DorbevioPlug {
    var deviceId: String? = null
    var usage: DorbevioDevicePlugUsage? = null
    var on: EmptyState? = null
    var off: EmptyState? = null
    // Starts with all bits set; bits 1, 2 and 3 stand for usage, on and off, and each is cleared
    // when its name is read, even when the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null deviceId fails here, while an absent one fails after the loop.
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "deviceId", reader)
        }
        1 -> {
          usage = nullableDorbevioDevicePlugUsageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          on = nullableEmptyStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          off = nullableEmptyStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff1 only when bits 1 to 3 were all cleared; reading just usage leaves
    // 0xfffffffd, so the reflective path below runs.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with default values are present; call the constructor directly.
      return DorbevioPlug(
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          usage,
          on,
          off)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = DorbevioPlug::class.java.getDeclaredConstructor(String::class.java,
            DorbevioDevicePlugUsage::class.java, EmptyState::class.java, EmptyState::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Passes the mask so each still-set bit makes the constructor use that parameter's default;
      // null fills the marker slot.
      return localConstructor.newInstance(
          deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
          usage,
          on,
          off,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DorbevioPlug?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // usage, on and off are written even when null; whether a null is output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("usage")
    nullableDorbevioDevicePlugUsageAdapter.toJson(writer, value.usage)
    writer.name("on")
    nullableEmptyStateAdapter.toJson(writer, value.on)
    writer.name("off")
    nullableEmptyStateAdapter.toJson(writer, value.off)
    writer.endObject()
  }
}
