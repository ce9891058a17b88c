/*
 * Converts between JSON objects and WeatherModule instances with Moshi, using one field adapter
 * per type taken from the Moshi instance at construction. fromJson reads names in any order and
 * skips unknown ones. It records in a bit mask which of two defaultable constructor arguments were
 * present, then builds the object through either the plain constructor or a reflectively found
 * defaults constructor. Location is applied after construction because the constructor does not
 * take it. toJson writes all six names in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class WeatherModuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeatherModule>() {

  /**
   * selectName returns the index into this list, so the when branches 0 to 5 in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options
          .of(
              "key", "connected", "name", "weatherModuleType",
              "weatherTemperature", "location",
          )

  private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "name",
  )

  private val weatherModuleTypeAdapter: JsonAdapter<WeatherModuleType> =
      moshi.adapter(WeatherModuleType::class.java, emptySet(), "weatherModuleType")

  /**
   * The boxed Double type lets this adapter read and write null temperatures.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(
          Double::class.javaObjectType, emptySet(),
          "weatherTemperature",
      )

  /**
   * Filled on the first parse that needs defaults and reused afterwards, so the reflective lookup
   * is not repeated; volatile so other threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WeatherModule>? = null

  override fun fromJson(reader: JsonReader): WeatherModule {
    var key: DeviceKey? = null
    // Starts as false rather than null, and an explicit null throws below, so it never holds null
    // and the later casts to Boolean hold.
    var connected: Boolean? = false
    // Holds the value read under "name".
    var secretKey: String? = null
    var weatherModuleType: WeatherModuleType? = null
    var weatherTemperature: Double? = null
    var location: String? = null

    // Starts with all bits set; bit 0x2 (second parameter, connected) or 0x10 (fifth,
    // weatherTemperature) is cleared when that name is read.
    var mask0 = -1
    reader.beginObject()
    // Becomes true once "location" appears, even with a null value, so an explicit null overrides
    // whatever the constructed object holds.
    var installationPin = false

    while (reader.hasNext()) {
      // A repeated name is read again, and its later value overwrites the earlier one.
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
          connected =
              booleanAdapter.fromJson(reader)
                  ?: throw Util
                      .unexpectedNull("connected", "connected", reader)

          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          secretKey = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          weatherModuleType =
              weatherModuleTypeAdapter.fromJson(reader)
                  ?: throw Util
                      .unexpectedNull("weatherModuleType", "weatherModuleType", reader)
        }

        4 -> {
          weatherTemperature =
              nullableDoubleAdapter.fromJson(reader)

          // An explicit JSON null still clears the bit, so null is passed instead of the
          // constructor's default.
          mask0 = mask0 and 0x00000010.inv()
        }

        5 -> {
          location = nullableStringAdapter.fromJson(reader)
          installationPin = true
        }
      }
    }
    reader.endObject()

    // Reading both gives -1 & ~0x2 & ~0x10 = -19, that is -0x13. A missing key or
    // weatherModuleType throws missingProperty in either branch, while an explicit null for them
    // already threw unexpectedNull during reading.
    val result =
        if (mask0 == -0x00000013) {
          // All parameters with default values were read, call the constructor directly
          WeatherModule(
              key ?: throw Util
                  .missingProperty(
                      "key", "key",
                      reader,
                  ),
              connected as Boolean, secretKey,
              weatherModuleType
                  ?: throw Util
                      .missingProperty(
                          "weatherModuleType", "weatherModuleType",
                          reader,
                      ),
              weatherTemperature,
          )
        } else {
          // The parameter types must match the defaults constructor exactly: the five properties,
          // the int mask, and the marker, for which null is passed below.
          @Suppress("UNCHECKED_CAST")
          val localConstructor = constructorRef
              ?: WeatherModule::class.java
                  .getDeclaredConstructor(
                      DeviceKey::class.java,
                      java.lang.Boolean.TYPE, String::class.java, WeatherModuleType::class.java,
                      java.lang.Double::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER,
                  ).also { constructorRef = it }

          // Use the synthetic defaults constructor; set bits in the mask mark parameters
          // that take their default values
          val parsedValue =
              localConstructor
                  .newInstance(
                      key ?: throw Util
                          .missingProperty(
                              "key", "key",
                              reader,
                          ),
                      connected as Boolean, secretKey,
                      weatherModuleType
                          ?: throw Util
                              .missingProperty(
                                  "weatherModuleType", "weatherModuleType",
                                  reader,
                              ),
                      weatherTemperature,
                      mask0, null,
                  )
          // Return value
          parsedValue
        }

    result.location = if (installationPin) location else result.location
    return result
  }

  /**
   * A null value throws NullPointerException instead of writing JSON null.
   */
  override fun toJson(
      writer: JsonWriter,
      value: WeatherModule?,
  ): Unit = Objects.requireNonNull<WeatherModule>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.").let { value_ ->
    writer.beginObject()
    writer.name("key")
    deviceKeyAdapter.toJson(writer, value_.key)

    writer.name("connected")
    booleanAdapter.toJson(writer, value_.connected)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("weatherModuleType")
    weatherModuleTypeAdapter.toJson(writer, value_.weatherModuleType)

    writer.name("weatherTemperature")
    nullableDoubleAdapter.toJson(writer, value_.weatherTemperature)

    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WeatherModule)"
}
