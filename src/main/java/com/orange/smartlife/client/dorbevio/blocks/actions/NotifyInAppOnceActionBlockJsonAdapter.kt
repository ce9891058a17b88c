/*
 * Moshi adapter for NotifyInAppOnceActionBlock that maps it to a JSON object with a single
 * "params" key. Reading tracks in mask0 whether that key appeared. When it did, the object is
 * built through the normal constructor; otherwise a cached reflective default-argument constructor
 * applies the Kotlin default. Writing emits "params" every time, even as an explicit null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotifyInAppOnceActionBlockJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotifyInAppOnceActionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val nullableNotificationMessageBlockParamsAdapter:
      JsonAdapter<NotificationMessageBlockParams?> =
      moshi.adapter(NotificationMessageBlockParams::class.java, emptySet(), "params")

  @Volatile
  private var constructorRef: Constructor<NotifyInAppOnceActionBlock>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NotifyInAppOnceActionBlock").append(')')
  }

  override fun fromJson(reader: JsonReader): NotifyInAppOnceActionBlock {
    var params: NotificationMessageBlockParams? = null
    // Bit 0 stands for params; it stays set when the key is absent, which marks the parameter for
    // its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here because the property type is nullable, and it still
          // counts as present.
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
    // 0xfffffffe is -1 with only bit 0 cleared, meaning every parameter was supplied.
    if (mask0 == 0xfffffffe.toInt()) {
      return NotifyInAppOnceActionBlock(
        params = params
      )
    } else {
      // The default-argument constructor's signature is the declared parameters, then an Int mask,
      // then the marker type.
      val localConstructor: Constructor<NotifyInAppOnceActionBlock> = this.constructorRef ?:
          NotifyInAppOnceActionBlock::class.java.getDeclaredConstructor(NotificationMessageBlockParams::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          params,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotifyInAppOnceActionBlock?) {
    // A null block cannot be written directly; wrap the adapter with nullSafe() first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("params")
    nullableNotificationMessageBlockParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
