// Stand-in for the Urban Airship SDK (com.urbanairship, not served by any public registry): the members
// the app calls, written from its callers. Nothing is sent anywhere: the stand-in keeps what it is given
// (a channel id made once, the channel tags, the named user, the data collection switches) and logs it.
package com.urbanairship

import android.util.Log
import java.util.UUID

class UAirship private constructor() {
    val channel = AirshipChannel()
    val namedUser = NamedUser()
    val analytics = Analytics()

    var isDataCollectionEnabled = true
        set(value) {
            field = value
            Log.d(TAG, "data collection enabled = $value")
        }

    companion object {
        internal const val TAG = "UAirship"
        private val instance = UAirship()

        @JvmStatic
        fun shared() = instance

        /** The stand-in is ready as soon as the app runs. */
        @JvmStatic
        fun isFlying() = true
    }
}

/** The device's registration: its id and the tags it is segmented by. */
class AirshipChannel internal constructor() {
    val id: String = UUID.randomUUID().toString()
    private val tags = mutableSetOf<String>()

    fun editTags() = TagEditor(tags)
}

/** Tag changes, kept until [apply]. */
class TagEditor internal constructor(private val channelTags: MutableSet<String>) {
    private val toAdd = mutableSetOf<String>()
    private val toRemove = mutableSetOf<String>()

    fun addTags(tags: Set<String>): TagEditor {
        toAdd += tags
        toRemove -= tags
        return this
    }

    fun removeTags(tags: Set<String>): TagEditor {
        toRemove += tags
        toAdd -= tags
        return this
    }

    fun apply() {
        synchronized(channelTags) {
            channelTags -= toRemove
            channelTags += toAdd
            Log.d(UAirship.TAG, "channel tags = $channelTags")
        }
    }
}

/** The user the channel belongs to; null when nobody is signed in. */
class NamedUser internal constructor() {
    var id: String? = null
        set(value) {
            field = value
            Log.d(UAirship.TAG, "named user = $value")
        }
}

class Analytics internal constructor() {
    var isEnabled = true
        set(value) {
            field = value
            Log.d(UAirship.TAG, "analytics enabled = $value")
        }
}
