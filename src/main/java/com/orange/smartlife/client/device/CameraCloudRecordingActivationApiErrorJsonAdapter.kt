/*
 * Converts CameraCloudRecordingActivationApiError to and from a JSON object with keys "code" and
 * "error", read in any order, with unknown keys skipped. fromJson records in a bitmask whether
 * "error" was read. It then calls either the primary constructor or the synthetic defaults
 * constructor, which is looked up by reflection once and cached in constructorRef. toJson writes
 * both keys in a fixed order and rejects a null value.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CameraCloudRecordingActivationApiErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<CameraCloudRecordingActivationApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "error")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    /**
     * Volatile so that a reference cached by one thread is seen by others; a race between threads
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CameraCloudRecordingActivationApiError>? = null

    override fun fromJson(reader: JsonReader): CameraCloudRecordingActivationApiError {
        var code: Int? = null
        var error: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped.
                    reader.skipValue()
                }
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> {
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "error",
                        "error",
                        reader
                    )
                    // Clearing bit 1 marks error as supplied; an explicit JSON null never reaches
                    // this line, since it throws above.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3; {"code":5} leaves the mask at -1 and takes the defaults
        // path.
        if (mask0 == -3) {
            return CameraCloudRecordingActivationApiError(code, error as String)
        }
        // Properties left unset are filled in by the synthetic defaults constructor.
        val constructor = constructorRef ?: CameraCloudRecordingActivationApiError::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(code, error, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CameraCloudRecordingActivationApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CameraCloudRecordingActivationApiError)"
}
