/*
 * Converts between JSON objects and WeatherStation instances with Moshi, reading the modules
 * through a parameterized List<WeatherModule> adapter. fromJson reads names in any order and skips
 * unknown ones. It records in a bit mask whether connected and weatherModules appeared, and uses
 * the plain constructor or the reflective defaults constructor accordingly. Location is set
 * afterwards because the constructor does not take it. toJson writes the five names in a fixed
 * order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class WeatherStationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherStation>() {

  /**
   * The position in this list is the index selectName returns, and it must match the when branches
   * 0 to 4.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "key",
          "connected",
          "name",
          "weatherModules", "location",
      )

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "name",
  )

  private val listOfWeatherModuleAdapter: JsonAdapter<List<WeatherModule>> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              WeatherModule::class.java,
          ),
          emptySet(), "weatherModules",
      )

  /**
   * Looked up on the first parse that lacks a defaultable field, then reused; volatile so the
   * stored value is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<WeatherStation>? = null

  override fun fromJson(reader: JsonReader): WeatherStation {
    var key: DeviceKey? = null
    // Starts false, and an explicit null throws, so the later casts to Boolean hold.
    var connected: Boolean? = false
    var name: String? = null
    var weatherModules: List<WeatherModule>? = null
    var location: String? = null

    // Bit 0x2 tracks connected and bit 0x8 tracks weatherModules; each bit is cleared only after
    // its name is read with a non-null value.
    var mask0 = -1
    reader.beginObject()
    // Marks that "location" was present, so even a JSON null replaces the value the new object
    // holds.
    var installationPin = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          key =
              deviceKeyAdapter.fromJson(reader)
                  ?: throw Util
                      .unexpectedNull("key", "key", reader)
        }

        1 -> {
          connected = booleanAdapter.fromJson(reader)
                  ?: throw Util
                      .unexpectedNull("connected", "connected", reader)

          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          // There is no missing check here: an absent name stays null and is passed as null.
          name = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          weatherModules = listOfWeatherModuleAdapter.fromJson(reader)
                  ?: throw Util
                      .unexpectedNull("weatherModules", "weatherModules", reader)

          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          location = nullableStringAdapter.fromJson(reader)
          installationPin = true
        }
      }
    }
    reader.endObject()

    // Reading both gives -1 & ~0x2 & ~0x8 = -11, that is -0x0000000b. If either name is absent,
    // its bit stays set and the defaults constructor supplies that parameter.
    val result =
        if (mask0 == -0x0000000b) {
          // All parameters with default values were read, call the constructor directly
          WeatherStation(
              key ?: throw Util
                  .missingProperty(
                      "key",
                      "key", reader,
                  ),
              connected
                  as
                  Boolean,
              name,
              @Suppress("UNCHECKED_CAST")
              weatherModules as List<WeatherModule>,
          )
        } else {
          // The argument types mirror the defaults constructor: the four properties, the int mask,
          // and the marker, which is passed as null below.
          @Suppress("UNCHECKED_CAST")
          val localConstructor = constructorRef
              ?: WeatherStation::class.java
                  .getDeclaredConstructor(
                      DeviceKey::class.java,
                      java.lang.Boolean.TYPE, String::class.java,
                      List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                  ).also { constructorRef = it }

          // Use the synthetic defaults constructor; set bits in the mask mark parameters
          // that take their default values
          val parsedValue =
              localConstructor
                  .newInstance(
                      key ?: throw Util
                          .missingProperty("key", "key", reader,),
                      connected
                          as
                          Boolean,
                      name, weatherModules, mask0,
                      null,
                  )
          // Return value
          parsedValue
        }

    // Without "location" in the input, the constructed object's own value is kept.
    result.location = if (installationPin) location else result.location
    return result
  }

  /**
   * A null value throws NullPointerException rather than writing JSON null.
   */
  override fun toJson(
      writer: JsonWriter,
      value: WeatherStation?,
  ): Unit =
      Objects.requireNonNull<WeatherStation>(
          value,
          "value_ was null! Wrap in .nullSafe() to write nullable values.",
      ).let { value_ ->
        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value_.key)

        writer.name("connected")
        booleanAdapter.toJson(
            writer,
            value_.connected,
        )

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("weatherModules")
        listOfWeatherModuleAdapter.toJson(
            writer,
            value_.weatherModules,
        )

        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)

        writer.endObject()
      }

  override fun toString(): String = "GeneratedJsonAdapter(WeatherStation)"
}
