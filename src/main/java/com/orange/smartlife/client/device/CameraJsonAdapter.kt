/*
 * Converts Camera to and from JSON whose keys differ from the property names: "key", "connected",
 * "name", "privacy", "cloudRecording" and "location" map to deviceKey, isConnected,
 * installationPin, privacy, cloudRecording and installationCode. fromJson reads keys in any order,
 * skips unknown ones and tracks in a bitmask which defaulted constructor arguments were seen. It
 * builds the object first and assigns installationCode afterwards, because that property is not a
 * constructor argument. toJson writes all six keys in a fixed order.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CameraJsonAdapter(moshi: Moshi) : JsonAdapter<Camera>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "connected", "name", "privacy", "cloudRecording", "location")
    private val deviceKeyAdapter: JsonAdapter<DeviceKey> = moshi.adapter(DeviceKey::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "connected")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "privacy")
    @Volatile
    private var constructorRef: Constructor<Camera>? = null

    override fun fromJson(reader: JsonReader): Camera {
        var key: DeviceKey? = null
        var connected: Boolean? = false
        var name: String? = null
        var privacy: Boolean? = null
        var cloudRecording: Boolean? = null
        var location: String? = null
        // location may legitimately be null, so a separate flag tells an explicit null apart from
        // an absent key.
        var locationSet = false
        // Bits 1, 3 and 4 (values 2, 8 and 16) stand for connected, privacy and cloudRecording,
        // the arguments the defaults constructor may fill; key and name have no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for key throws here; an absent key throws missingProperty only after
                // the whole object is read.
                0 -> key = deviceKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> {
                    connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "connected",
                        "connected",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    // privacy and cloudRecording accept null, and an explicit null still clears
                    // the bit, so the null overrides any default.
                    privacy = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cloudRecording = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    locationSet = true
                }
            }
        }
        reader.endObject()
        // -1 minus 2, 8 and 16 is -27, meaning all three defaulted keys were present. An object
        // with only key and connected gives -3 and takes the defaults path.
        val result = if (mask0 == -27) {
            // connected is non-null here, since bit 1 is cleared only after a non-null read; a
            // missing key still throws.
            Camera(
                deviceKey = key ?: throw Util.missingProperty("key", "key", reader),
                isConnected = connected!!,
                installationPin = name,
                privacy = privacy,
                cloudRecording = cloudRecording,
            )
        } else {
            // Properties left unset are filled in by the synthetic defaults constructor.
            val constructor = constructorRef ?: Camera::class.java.getDeclaredConstructor(
                DeviceKey::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments whose bit is still set are replaced by their declared defaults; name has
            // no bit and is passed as read, or null if absent.
            constructor.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                connected,
                name,
                privacy,
                cloudRecording,
                mask0,
                null
            )
        }
        // Without "location", installationCode keeps whatever value construction gave it.
        result.installationCode = if (locationSet) location else result.installationCode
        return result
    }

    override fun toJson(writer: JsonWriter, value: Camera?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        deviceKeyAdapter.toJson(writer, value.deviceKey)
        writer.name("connected")
        booleanAdapter.toJson(writer, value.isConnected)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.installationPin)
        writer.name("privacy")
        nullableBooleanAdapter.toJson(writer, value.privacy)
        writer.name("cloudRecording")
        nullableBooleanAdapter.toJson(writer, value.cloudRecording)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.installationCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Camera)"
}
