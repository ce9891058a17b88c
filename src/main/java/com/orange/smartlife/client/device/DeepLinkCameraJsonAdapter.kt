/*
 * Maps DeepLinkCamera to and from a JSON object with the keys app, connected, name and location,
 * handing each value to an adapter obtained from the Moshi passed in. fromJson collects the values
 * it meets into locals and records in an Int mask whether connected was read. It then either calls
 * the DeepLinkCamera constructor directly or uses a reflectively found default-argument
 * constructor, cached in a volatile field, so that omitted parameters can take their defaults.
 * toJson writes the same four keys in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeepLinkCameraJsonAdapter(moshi: Moshi): JsonAdapter<DeepLinkCamera>() {
  //~ Variables...
  private val options: JsonReader.Options
  /**
   * Looked up on the first fromJson call that needs the default-argument constructor; the volatile
   * write lets later calls on any thread reuse it instead of repeating the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeepLinkCamera>? = null
  private val cameraAppAdapter: JsonAdapter<CameraApp>
  private val booleanAdapter: JsonAdapter<Boolean>
  /**
   * Shared by both name and location, although it was looked up with "name" as the field name.
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  //~ Initialisation...
  init {
    // Each name's position here is what selectName returns below, so 0 is app, 1 is connected, 2
    // is name and 3 is location; reordering this list means reordering the when branches.
    val names: JsonReader.Options = JsonReader.Options.of("app", "connected", "name", "location")

    this.options = names
    val cameraAppAdapter: JsonAdapter<CameraApp> =
      moshi.adapter(CameraApp::class.java, emptySet(), "app")
    this.cameraAppAdapter = cameraAppAdapter
    val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "connected")
    this.booleanAdapter = booleanAdapter
    val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")
    this.nullableStringAdapter = nullableStringAdapter
  }

  //~ Methods...
  @Suppress("NullableProblems")
  override fun toString(): String {
    // Capacity 36 is exactly the result length: 21 for "GeneratedJsonAdapter(", 14 for
    // "DeepLinkCamera" and 1 for the closing parenthesis.
    val sb: StringBuilder = java.lang.StringBuilder(36)
    sb.append("GeneratedJsonAdapter(").append("DeepLinkCamera").append(')')

    return sb.toString()
  }

  @Suppress("CyclomaticComplexMethod", "LongMethod", "ReturnCount")
  override fun fromJson(reader: JsonReader): DeepLinkCamera {
    var app: CameraApp? = null
    // Starts as false rather than null; the direct-constructor path that applies !! to it is
    // reached only after connected was read and null-checked.
    var connected: Boolean? = false
    var name: String? = null
    var location: String? = null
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
            app = this.cameraAppAdapter.fromJson(reader)
            if (app == null) {
              throw Util.unexpectedNull("app", "app", reader)
            }
        }
        1 -> {
            connected = this.booleanAdapter.fromJson(reader)
            if (connected == null) {
              throw Util.unexpectedNull("connected", "connected", reader)
            }
            // 0xfffffffb is -1 with the value 4 cleared, so this clears bit 2, the position of
            // connected in the five-parameter constructor looked up below (app, a String,
            // connected, name, location).
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        2 -> name = this.nullableStringAdapter.fromJson(reader)
        3 -> location = this.nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only reading connected changes the mask, so {"app":…,"connected":true} leaves mask0 at
    // 0xfffffffb and takes the direct call, while omitting connected keeps it at -1 and falls
    // through to the reflective constructor.
    if ((mask0 == 0xfffffffb.toInt())) {
      if (app == null) {
        throw Util.missingProperty("app", "app", reader)
      } else {
        return DeepLinkCamera(app = app, connected = connected!!, name = name, location = location)
      }
    }
    var constructorRef: Constructor<DeepLinkCamera>? = this.constructorRef
    if ((constructorRef == null)) {
      // The signature is the five declared parameters, then the Int mask, then the type in Util.DEFAULT_CONSTRUCTOR_MARKER
      // for the trailing marker.
      val tempVar: Constructor<DeepLinkCamera>? =
        DeepLinkCamera::class.java.getDeclaredConstructor(CameraApp::class.java,
          String::class.java, Boolean::class.java, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = tempVar
      constructorRef = tempVar
    }
    // Seven slots: the five constructor parameters, then the mask, then the marker argument.
    val arrayOfNulls = arrayOfNulls<Any?>(7)

    // A missing app throws Util.missingProperty. An explicit null for app was already rejected with Util.unexpectedNull while
    // reading.
    if(app == null){
      throw Util.missingProperty("app", "app", reader)
    }
    arrayOfNulls[0] = app
    arrayOfNulls[1] = null // deviceId, left to its default
    arrayOfNulls[2] = connected
    arrayOfNulls[3] = name
    arrayOfNulls[4] = location
    arrayOfNulls[5] = mask0
    arrayOfNulls[6] = null // DefaultConstructorMarker
    return constructorRef!!.newInstance(* arrayOfNulls)
  }

  @Suppress("MaxLineLength", "TooGenericExceptionCaught")
  override fun toJson(writer: JsonWriter, value: DeepLinkCamera?) {
    val camera: DeepLinkCamera? = value
    // A null value throws here; callers that need to write JSON null must wrap this adapter with
    // nullSafe().
    if (camera == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    this.cameraAppAdapter.toJson(writer, camera.app)
    writer.name("connected")
    this.booleanAdapter.toJson(writer, camera.connected)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, camera.name)
    writer.name("location")
    this.nullableStringAdapter.toJson(writer, camera.location)
    writer.endObject()
  }

}
