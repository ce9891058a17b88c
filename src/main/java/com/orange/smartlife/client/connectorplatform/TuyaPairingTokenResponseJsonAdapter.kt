/*
 * Converts a TuyaPairingTokenResponse to and from a JSON object with the keys token, expires_in
 * and extra. Each value is handed to a child adapter that the Moshi instance supplies at
 * construction. fromJson accepts the keys in any order and skips unknown ones, then builds the
 * response: token and extra are required, while expires_in may be absent or null. toJson writes
 * all three keys in a fixed order.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TuyaPairingTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TuyaPairingTokenResponse>() {
    /**
     * The position of each name here is the index that selectName returns (0 token, 1 expires_in,
     * 2 extra), so reordering this list without changing the when branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "expires_in", "extra")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "token")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null can be read into the nullable
     * expiresIn.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(), "expiresIn")

    private val tuyaUserPairingTokenExtraAdapter: JsonAdapter<TuyaUserPairingTokenExtra> = moshi.adapter(TuyaUserPairingTokenExtra::class.java, kotlin.collections.emptySet(), "extra")

    override fun fromJson(reader: JsonReader): TuyaPairingTokenResponse {
        var token: String? = null
        var expiresIn: Long? = null
        var extra: TuyaUserPairingTokenExtra? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for token fails here at once; an absent token key is
                // caught only after the loop.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                // There is no null check, so a null or absent expires_in leaves expiresIn as null.
                1 -> expiresIn = nullableLongAdapter.fromJson(reader)
                2 -> extra = tuyaUserPairingTokenExtraAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra", "extra", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // If a key appears twice, the last value read wins; a missing token or extra throws here.
        return TuyaPairingTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            expiresIn = expiresIn,
            extra = extra ?: throw Util.missingProperty("extra", "extra", reader)
        )
    }

    /**
     * A null response throws instead of writing a JSON null, so callers must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, response: TuyaPairingTokenResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, response.token)

        writer.name("expires_in")
        nullableLongAdapter.toJson(writer, response.expiresIn)

        writer.name("extra")
        tuyaUserPairingTokenExtraAdapter.toJson(writer, response.extra)

        writer.endObject()
    }

    /**
     * The capacity is the exact length of the text: 21 characters for the prefix, plus 24 for the
     * class name, plus 1 for the closing parenthesis, which gives 46.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TuyaPairingTokenResponse").append(')')
    }
}
