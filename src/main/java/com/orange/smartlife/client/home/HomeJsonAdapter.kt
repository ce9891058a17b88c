/*
 * Converts between JSON objects and Home values, handing each field to a per-type adapter taken
 * from the supplied Moshi. fromJson walks the object's keys and records in a bit mask which values
 * arrived. If every defaultable field was present it calls Home's constructor directly; otherwise
 * it uses Home's synthetic defaults constructor, cached in constructorRef, so Kotlin defaults fill
 * the gaps. toJson writes all five keys in a fixed order and maps the homeStatus property to the
 * activationStatus key.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Home>() {
    /**
     * The key order here sets the indices that selectName returns, from 0 for liveObjectsHomeId to
     * 4 for userOperator; any unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("liveObjectsHomeId",
    "members", "profile",
    "activationStatus", "userOperator")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "liveObjectsHomeId")

    private val listOfMemberAdapter: JsonAdapter<List<Member>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java),
            emptySet(), "members")

    private val homeProfileAdapter: JsonAdapter<HomeProfile> =
            moshi.adapter(HomeProfile::class.java, emptySet(), "profile")

    private val homeStatusAdapter: JsonAdapter<HomeStatus> =
            moshi.adapter(HomeStatus::class.java, emptySet(), "homeStatus")

    private val homeUserOperatorAdapter: JsonAdapter<HomeUserOperator> =
            moshi.adapter(HomeUserOperator::class.java, emptySet(), "userOperator")

    /**
     * Looked up on first need; two threads may both look it up, and whichever write lands last is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<Home>? = null

    override fun fromJson(reader: JsonReader): Home {
        var liveObjectsHomeId: String? = null
        var members: List<Member>? = null
        var profile: HomeProfile? = null
        var homeStatus: HomeStatus? = null
        var userOperator: HomeUserOperator? = null
        // All bits start set, and each field with a Kotlin default clears its bit when read: 1
        // liveObjectsHomeId, 2 members, 4 profile, 0x10 userOperator. homeStatus owns no bit,
        // because it throws below if absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still counts as present, so the
                    // default is not applied.
                    liveObjectsHomeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    members = listOfMemberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members",
                    "members", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    profile = homeProfileAdapter.fromJson(reader)
                    if (profile == null) {
                        throw Util.unexpectedNull("profile", "profile", reader)
                    }
                    mask = mask and 4.inv()
                }
                // Only an explicit null throws here; an absent key is caught after the loop.
                3 -> {
                    homeStatus = homeStatusAdapter.fromJson(reader)
                    if (homeStatus == null) {
                        throw Util.unexpectedNull("homeStatus", "activationStatus", reader)
                    }
                }
                4 -> {
                    userOperator = homeUserOperatorAdapter.fromJson(reader)
                    if (userOperator == null) {
                        throw Util.unexpectedNull("userOperator", "userOperator", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4 and 16 cleared is -24, meaning all four defaultable keys appeared.
        // Each bit is cleared only after a non-null read, so the assertions below cannot fail.
        if (mask == -24) {
            if (homeStatus == null) {
                throw Util.missingProperty("homeStatus", "activationStatus", reader)
            }
            return Home(liveObjectsHomeId, members!!, profile!!, homeStatus, userOperator!!)
        } else {
            // Example: a payload without userOperator ends with mask -8, with bit 0x10 still set.
            // The defaults constructor takes that Int plus a null marker and uses userOperator's
            // declared default in place of the null passed in.
            val localConstructor = constructorRef ?:
            Home::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                    HomeProfile::class.java, HomeStatus::class.java, HomeUserOperator::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            val localHomeStatus = homeStatus ?: throw Util.missingProperty("homeStatus",
            "activationStatus", reader)
            return localConstructor.newInstance(
                    liveObjectsHomeId,
                    members,
                    profile,
                    localHomeStatus,
                    userOperator,
                    mask,
                    null
            )
        }
    }

    /**
     * Null values need a nullSafe wrapper, and every key is written, with liveObjectsHomeId going
     * through the nullable string adapter.
     */
    override fun toJson(writer: JsonWriter, value: Home?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("liveObjectsHomeId")
        nullableStringAdapter.toJson(writer, value.liveObjectsHomeId)
        writer.name("members")
        listOfMemberAdapter.toJson(writer, value.members)
        writer.name("profile")
        homeProfileAdapter.toJson(writer, value.profile)
        writer.name("activationStatus")
        homeStatusAdapter.toJson(writer, value.homeStatus)
        writer.name("userOperator")
        homeUserOperatorAdapter.toJson(writer, value.userOperator)
        writer.endObject()
    }

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Home).
     */
    override fun `toString`(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Home")
        append(')')
    }
}
