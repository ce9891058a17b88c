/*
 * Converts RecordMediaStreamBlockParams to and from a JSON object with the keys "cameras" and
 * "eventId", using a list adapter for the cameras and a nullable string adapter for the id.
 * fromJson clears one bit of mask0 for each key it reads. When both keys were read it calls the
 * constructor directly; otherwise it passes the mask to Kotlin's synthetic defaults constructor,
 * which is found once by reflection and cached in constructorRef. toJson writes both names, always
 * in the same order.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RecordMediaStreamBlockParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecordMediaStreamBlockParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cameras", "eventId")

  private val listOfDorbevioCameraAdapter: JsonAdapter<List<DorbevioCamera>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DorbevioCamera::class.java),
      emptySet(), "cameras")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventId")

  @Volatile
  private var constructorRef: Constructor<RecordMediaStreamBlockParams>? = null

  public override fun fromJson(reader: JsonReader): RecordMediaStreamBlockParams {
    var cameras: List<DorbevioCamera>? = null
    var eventId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // cameras is non-nullable, so an explicit JSON null throws here, unlike eventId, which
          // accepts null.
          cameras = listOfDorbevioCameraAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("cameras", "cameras", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffc only when bits 0 and 1 are both cleared, so the cast below never
    // meets an unset list.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RecordMediaStreamBlockParams(
          cameras = cameras as List<DorbevioCamera>,
          eventId = eventId
      )
    }
    val localConstructor: Constructor<RecordMediaStreamBlockParams>? = constructorRef
    val constructor: Constructor<RecordMediaStreamBlockParams> =
        localConstructor ?: RecordMediaStreamBlockParams::class.java.getDeclaredConstructor(
        List::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Set bits select defaults: for {"eventId":"x"} mask0 is 0xfffffffd, with bit 0 still set, so
    // cameras becomes the default empty list while eventId is "x".
    return constructor.newInstance(cameras, eventId, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RecordMediaStreamBlockParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cameras")
    listOfDorbevioCameraAdapter.toJson(writer, value_.cameras)
    writer.name("eventId")
    nullableStringAdapter.toJson(writer, value_.eventId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RecordMediaStreamBlockParams").append(')') }
}
