// Stand-in for Firebase Crashlytics (crash reporting service). The real library starts only in an app
// built with the Google services plugin and the maker's Firebase project (app id, build id), which this
// build has none of. It keeps the collection switch and writes the breadcrumbs, custom keys and user
// id to logcat; nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun log(message: String) {
        if (collectionEnabled) Log.i(TAG, message)
    }

    fun setCustomKey(key: String, value: String) {
        log("key $key=$value")
    }

    fun setUserId(identifier: String) {
        log("user $identifier")
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
