/*
 * Converts GroupId to and from a JSON object with one string field. Reading skips unknown names
 * and builds the result only after endObject, so a missing or null groupId fails with a Moshi
 * exception.
 */
package com.orange.smartlife.client.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupIdJsonAdapter(moshi: Moshi) : JsonAdapter<GroupId>() {
    /**
     * selectName returns 0 for groupId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "groupId")

    override fun fromJson(reader: JsonReader): GroupId {
        var groupId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, not left for the missing check below.
                0 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
                    "groupId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupId(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length: 21 for the prefix with its parenthesis, 7 for GroupId, and
     * 1 for the closing one.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("GroupId").append(')') }
}
