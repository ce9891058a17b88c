/*
 * Converts AuthenticationParams to and from JSON with Moshi, using a bit mask to record which
 * parameter with a default value appeared. fromJson gathers the values first. It then calls the
 * primary constructor directly, or, when auth_url was absent, calls a synthetic constructor found
 * by reflection that applies the Kotlin default. That constructor is looked up on first need and
 * cached for later calls.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "auth_url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "auth_url")

    @Volatile
    private var constructorRef: Constructor<AuthenticationParams>? = null

    override fun fromJson(reader: JsonReader): AuthenticationParams {
        var code: String? = null
        var authUrl: String? = null
        // All bits start set; bit 1 (value 2) stands for auth_url and is cleared whenever that key
        // is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }

                1 -> {
                    authUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means every parameter with a default value was present in the JSON
        return if (mask0 == -3) {
            @Suppress("NAME_SHADOWING")
            val code = code ?: throw Util.missingProperty("code", "code", reader)
            AuthenticationParams(code, authUrl)
        } else {
            // The field is volatile, so concurrent first calls may each do the lookup before one
            // result is stored.
            val localConstructor = this.constructorRef
                ?: AuthenticationParams::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A missing code still throws here; the trailing null fills the marker parameter slot.
            localConstructor.newInstance(code ?: throw Util.missingProperty("code", "code", reader), authUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthenticationParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("auth_url")
        nullableStringAdapter.toJson(writer, value.auth_url)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("AuthenticationParams").append(')') }
}
