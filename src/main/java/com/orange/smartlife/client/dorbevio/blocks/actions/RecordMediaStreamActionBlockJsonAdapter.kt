/*
 * Converts RecordMediaStreamActionBlock to and from a JSON object with one optional key, "params".
 * fromJson records in mask0 whether that key was seen. If it was, the constructor is called
 * directly; if not, Kotlin's synthetic defaults constructor is called through reflection so the
 * declared default applies, and that constructor is cached in constructorRef.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecordMediaStreamActionBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordMediaStreamActionBlock>() {
  private val options: JsonReader.Options = JsonReader.Options.of("params")

  private val nullableRecordMediaStreamBlockParamsAdapter:
      JsonAdapter<RecordMediaStreamBlockParams?> =
      moshi.adapter(RecordMediaStreamBlockParams::class.java, emptySet(), "params")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two threads may still both
   * look it up on first use, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<RecordMediaStreamActionBlock>? = null

  public override fun fromJson(reader: JsonReader): RecordMediaStreamActionBlock {
    var params: RecordMediaStreamBlockParams? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          params = nullableRecordMediaStreamBlockParamsAdapter.fromJson(reader)
          // Clearing bit 0 marks "params" as present, turning -1 into -2; a JSON null also clears
          // the bit and is passed on as null.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return RecordMediaStreamActionBlock(
          params = params
      )
    }
    val localConstructor: Constructor<RecordMediaStreamActionBlock>? = constructorRef
    val constructor: Constructor<RecordMediaStreamActionBlock> =
        localConstructor ?: RecordMediaStreamActionBlock::class.java.getDeclaredConstructor(
        RecordMediaStreamBlockParams::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Here mask0 is still -1, so bit 0 tells the defaults constructor to use the default for
    // params; the trailing null fills its marker argument.
    return constructor.newInstance(params, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RecordMediaStreamActionBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    nullableRecordMediaStreamBlockParamsAdapter.toJson(writer, value_.params)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RecordMediaStreamActionBlock").append(')') }
}
