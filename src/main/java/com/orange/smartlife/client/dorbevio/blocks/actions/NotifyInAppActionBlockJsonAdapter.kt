/*
 * Moshi adapter that reads and writes NotifyInAppActionBlock as a JSON object with a single
 * "params" key. fromJson reads the value along with a bitmask of which keys were seen. If the key
 * was present it calls the primary constructor; if not, it calls a reflective default-argument
 * constructor so the Kotlin default applies. That constructor is looked up once and cached in
 * constructorRef. toJson always writes the key, even when its value is null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyInAppActionBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotifyInAppActionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val nullableNotificationMessageBlockParamsAdapter:
      JsonAdapter<NotificationMessageBlockParams?> =
      moshi.adapter(NotificationMessageBlockParams::class.java, emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<NotifyInAppActionBlock>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NotifyInAppActionBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): NotifyInAppActionBlock {
    var params: NotificationMessageBlockParams? = null
    // Every bit starts set (-1); a set bit means that constructor parameter was not read and must
    // take its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          params = nullableNotificationMessageBlockParamsAdapter.fromJson(reader)
          // Clear bit 0: "params" was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"params":null} clears bit 0, so the value null is passed directly; {} leaves mask0
    // at -1 and goes to the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return NotifyInAppActionBlock(
        params = params
      )
    } else {
      val localConstructor: Constructor<NotifyInAppActionBlock> = this.constructorRef ?:
          NotifyInAppActionBlock::class.java.getDeclaredConstructor(NotificationMessageBlockParams::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the default-argument constructor which parameters to fill with defaults;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          params,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotifyInAppActionBlock?) {
    // The adapter itself rejects null, so nullable values must be written through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("params")
    nullableNotificationMessageBlockParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
