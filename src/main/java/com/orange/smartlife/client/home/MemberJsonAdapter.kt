/*
 * Reads and writes Member as JSON, mapping the memberId property to the _id key. fromJson collects
 * the three values and tracks in a mask which defaultable fields were seen. It uses Member's
 * primary constructor when both trackingId and notificationTokens arrived; otherwise it uses the
 * cached synthetic defaults constructor, so their declared defaults apply. toJson always emits all
 * three keys in the same order.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MemberJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Member>() {
    /**
     * Index order is 0 for _id, 1 for trackingId and 2 for notificationTokens.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id",
    "trackingId", "notificationTokens")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "memberId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "notificationTokens")

    @Volatile
    private var constructorRef: Constructor<Member>? = null

    override fun fromJson(reader: JsonReader): Member {
        var memberId: String? = null
        var trackingId: String? = null
        var notificationTokens: List<String>? = null
        // Bit 2 tracks trackingId and bit 4 tracks notificationTokens; memberId has no default, so
        // an absent _id just leaves null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> memberId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    trackingId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    // The list may be omitted to get the empty-list default, but an explicit JSON
                    // null throws.
                    notificationTokens = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("notificationTokens", "notificationTokens",
                    reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 4 cleared is -7. Example: {"_id":"a","trackingId":"t"} ends with mask
        // -3, so the else branch runs and bit 4 makes notificationTokens default to an empty list.
        if (mask == -7) {
            return Member(
                    memberId,
                    trackingId,
                    notificationTokens!!
            )
        } else {
            // Looked up on first need and cached; concurrent first calls may each perform the
            // lookup.
            val localConstructor = constructorRef ?:
            Member::class.java.getDeclaredConstructor(String::class.java,
            String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    memberId,
                    trackingId,
                    notificationTokens,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Member?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.memberId)
        writer.name("trackingId")
        nullableStringAdapter.toJson(writer, value.trackingId)
        writer.name("notificationTokens")
        listOfStringAdapter.toJson(writer, value.notificationTokens)
        writer.endObject()
    }

    /**
     * 28 is the length of GeneratedJsonAdapter(Member).
     */
    override fun `toString`(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Member")
        append(')')
    }
}
