/*
 * Reads and writes TuyaUserPairingTokenExtra as a JSON object with four required string fields:
 * region, secret, encrypt_key and random. fromJson collects each field from the reader in any
 * order, skips unknown keys and builds the object only after the closing brace. A null value or a
 * missing key throws. toJson writes the same four keys in fixed order, using the snake_case name
 * for encryptKey, so its output can be read back by fromJson.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TuyaUserPairingTokenExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TuyaUserPairingTokenExtra>() {
    /**
     * Index order must match the when branches below: 0 region, 1 secret, 2 encrypt_key, 3 random.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("region", "secret", "encrypt_key", "random")

    /**
     * All four fields are non-null Strings, so this single adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "region")

    override fun fromJson(reader: JsonReader): TuyaUserPairingTokenExtra {
        var region: String? = null
        var secret: String? = null
        var encryptKey: String? = null
        var random: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                1 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret", "secret", reader)
                // The error names both the Kotlin property encryptKey and the JSON key
                // encrypt_key, so the message can be matched to either form.
                2 -> encryptKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encryptKey", "encrypt_key", reader)
                3 -> random = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("random", "random", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()

        // Every field is required. For example, an object with region, secret and encrypt_key but
        // no random passes the loop and then throws missingProperty for random at this step.
        return TuyaUserPairingTokenExtra(
            region = region ?: throw Util.missingProperty("region", "region", reader),
            secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
            encryptKey = encryptKey ?: throw Util.missingProperty("encryptKey", "encrypt_key", reader),
            random = random ?: throw Util.missingProperty("random", "random", reader)
        )
    }

    /**
     * A null value throws rather than writing a JSON null; use nullSafe to allow nulls.
     */
    override fun toJson(writer: JsonWriter, extra: TuyaUserPairingTokenExtra?) {
        if (extra == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region")
        stringAdapter.toJson(writer, extra.region)

        writer.name("secret")
        stringAdapter.toJson(writer, extra.secret)

        writer.name("encrypt_key")
        stringAdapter.toJson(writer, extra.encryptKey)

        writer.name("random")
        stringAdapter.toJson(writer, extra.random)

        writer.endObject()
    }

    /**
     * 21 characters for the prefix, plus 25 for the class name, plus 1 for the closing parenthesis
     * gives 47, the exact length of the result.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("TuyaUserPairingTokenExtra").append(')')
    }
}
