// Stand-in for Firebase Analytics (audience measurement service). The real SDK needs the maker's
// Firebase project (Google services config) and Google's measurement service; here events and user
// properties go to logcat while collection is enabled, and nothing is sent anywhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    private var collectionEnabled = true

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) Log.d(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        if (collectionEnabled) Log.d(TAG, "user property $name=$value")
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private const val TAG = "Analytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
