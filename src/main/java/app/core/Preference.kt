/*
 * Base class for a typed value kept under one SharedPreferences key; after removeValue, reads
 * return defaultValue.
 */
package app.core

import android.content.SharedPreferences

abstract class Preference<T>(val preferences: SharedPreferences, val key: String, val defaultValue: T) {
    abstract var value: T

    fun removeValue() {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }
}
