/*
 * Converts UpdateTokenParams to and from a JSON object with one required "token" string. Reading
 * walks the object's names, keeps "token", skips any other member, and raises an error rather than
 * build the object when the token is null or absent.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTokenParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    /**
     * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name and 1
     * for ")".
     */
    override fun toString(): String = StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("UpdateTokenParams").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): UpdateTokenParams {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here at once, naming the property and the reader's
                // path.
                0 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Token can still be null here only when the object had no "token" member.
        return UpdateTokenParams(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, params: UpdateTokenParams?) {
        if (params == null) {
            // Null input is rejected; a caller writing a nullable value must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        this.stringAdapter.toJson(writer, params.token)
        writer.endObject()
    }

}
