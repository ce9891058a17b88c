/*
 * Converts CameraCloudRecordingState to and from a one-key JSON object {"enabled": ...}, skipping
 * unknown keys. fromJson notes in a bitmask whether "enabled" was read. If it was, fromJson calls
 * the primary constructor; otherwise the reflective defaults constructor, cached in
 * constructorRef, supplies the declared default.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CameraCloudRecordingStateJsonAdapter(moshi: Moshi) : JsonAdapter<CameraCloudRecordingState>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<CameraCloudRecordingState>? = null

    override fun fromJson(reader: JsonReader): CameraCloudRecordingState {
        // The initial false is only a placeholder: when the key is absent, bit 0 stays set and the
        // defaults constructor ignores this argument.
        var enabled: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "enabled" throws rather than falling back to the default.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, which is reached only after a non-null read, so enabled!!
        // cannot fail here.
        if (mask0 == -2) {
            return CameraCloudRecordingState(enabled!!)
        }
        // Properties left unset are filled in by the synthetic defaults constructor.
        val constructor = constructorRef ?: CameraCloudRecordingState::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // For an empty object {} this passes mask -1 and a null marker argument.
        return constructor.newInstance(enabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CameraCloudRecordingState?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CameraCloudRecordingState)"
}
