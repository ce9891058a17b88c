/*
 * Converts GetEligibilityResult to and from a JSON object holding one "status" field. The enum
 * value itself goes to the EligibilityStatus adapter fetched from Moshi. Reading skips extra names
 * but requires status to be present and non-null, and writing emits only status.
 */
package com.orange.smartlife.client.eligibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetEligibilityResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEligibilityResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    /**
     * This adapter is resolved once at construction, so how status strings map to constants
     * depends on what that Moshi instance returns for EligibilityStatus.
     */
    private val eligibilityStatusAdapter: JsonAdapter<EligibilityStatus> = moshi.adapter(EligibilityStatus::class.java,
            emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(GetEligibilityResult)"

    override fun fromJson(reader: JsonReader): GetEligibilityResult {
        var status: EligibilityStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null status throws here at once, while a missing status throws only after
                // endObject.
                0 -> status = eligibilityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetEligibilityResult(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetEligibilityResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        eligibilityStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
