/*
 * Reads and writes Shutter objects as JSON objects with Moshi, using one child adapter per field
 * type. fromJson walks the object's keys once, storing each known value in a local and clearing a
 * bit in mask0 for each defaulted constructor parameter that was present. It then builds the
 * Shutter with either its plain constructor or the defaults constructor, and applies "location"
 * afterwards through installationCode. toJson writes all seven keys in a fixed order, including
 * nulls. The only state shared between calls is the cached defaults constructor.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ShutterJsonAdapter(moshi: Moshi) : JsonAdapter<Shutter>() {
    /**
     * Caches the defaults constructor after its first reflective lookup. Volatile makes the stored
     * reference visible to other threads; two first calls racing just store the same constructor
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<Shutter>? = null

    /**
     * The order of these names fixes the indices returned by selectName, so it must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("key", "connected", "name", "radioProtocol", "shutterType",
                    "positionLevel", "location")

    private val deviceKeyAdapter: JsonAdapter<DeviceKey> =
            moshi.adapter(DeviceKey::class.java, emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "connected")

    /**
     * Shared by the "name" and "location" keys, in both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val radioProtocolAdapter: JsonAdapter<RadioProtocol> =
            moshi.adapter(RadioProtocol::class.java, emptySet(), "radioProtocol")

    private val shutterTypeAdapter: JsonAdapter<ShutterType> =
            moshi.adapter(ShutterType::class.java, emptySet(), "shutterType")

    /**
     * The boxed Integer type lets the adapter read and write JSON null for positionLevel.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "positionLevel")

    override fun fromJson(reader: JsonReader): Shutter {
        var deviceKey: DeviceKey? = null
        // Starts as false and is only ever assigned non-null values, so the connected!! below
        // cannot fail.
        var connected: Boolean? = false
        var name: String? = null
        var protocol: RadioProtocol? = null
        var shutterType: ShutterType? = null
        var positionLevel: Int? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var location: String? = null
        var hasLocation = false
        while (reader.hasNext()) {
            // Returns the index of the current key in options, or -1 for any unknown key, whose
            // name and value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null key is rejected here; an absent key is caught only after
                    // the whole object is read.
                    deviceKey = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader
                    )
                }
                1 -> {
                    connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "connected", "connected", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    protocol = radioProtocolAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "radioProtocol", "radioProtocol", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    shutterType = shutterTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shutterType", "shutterType", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // An explicit JSON null still clears the bit, so null replaces the constructor
                    // default instead of being filled in.
                    positionLevel = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    // Records that the key was present, so an explicit null location can be told
                    // apart from an absent one.
                    hasLocation = true
                }
            }
        }
        reader.endObject()
        val shutter: Shutter
        // -1 with bits 2, 8, 16 and 32 cleared is -1-2-8-16-32 = -59, so this branch runs only
        // when connected, radioProtocol, shutterType and positionLevel were all present.
        if (mask0 == -59) {
            if (deviceKey == null) throw Util.missingProperty("key", "key", reader)
            shutter = Shutter(deviceKey, connected!!, name, protocol as RadioProtocol, shutterType as ShutterType,
                    positionLevel)
        } else {
            // Absent parameters take their defaults through the synthetic constructor
            val localConstructor: Constructor<Shutter> = this.constructorRef
                    ?: Shutter::class.java.getDeclaredConstructor(DeviceKey::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java, RadioProtocol::class.java,
                            ShutterType::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bits in mask0 tell the constructor which parameters to replace with their
            // defaults; null fills the marker parameter.
            shutter = localConstructor.newInstance(
                    deviceKey ?: throw Util.missingProperty("key", "key", reader),
                    connected,
                    name,
                    protocol,
                    shutterType,
                    positionLevel,
                    mask0,
                    null
            )
        }
        // location is not a constructor parameter; it is only assigned when the key appeared, so
        // otherwise the value set by construction is kept.
        shutter.installationCode = if (hasLocation) location else shutter.installationCode
        return shutter
    }

    /**
     * Throws on a null Shutter; a nullable adapter must be obtained through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Shutter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value_.deviceKey)
        writer.name("connected")
        booleanAdapter.toJson(writer, value_.isConnected)
        writer.name("name")
        // The "name" key is written from installationPin, and "location" below from
        // installationCode.
        nullableStringAdapter.toJson(writer, value_.installationPin)
        writer.name("radioProtocol")
        radioProtocolAdapter.toJson(writer, value_.radioProtocol)
        writer.name("shutterType")
        shutterTypeAdapter.toJson(writer, value_.shutterType)
        writer.name("positionLevel")
        nullableIntAdapter.toJson(writer, value_.positionLevel)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.installationCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of "GeneratedJsonAdapter(Shutter)".
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("Shutter").append(')').toString()
    }
}
