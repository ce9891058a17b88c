/*
 * Stores one Int under a single SharedPreferences key, reading with defaultValue as the fallback
 * and writing asynchronously through putInt.
 */
package app.core

import android.content.SharedPreferences

@Suppress("unused")
class IntPreference(sharedPreferences: SharedPreferences, key: String, defaultValue: Int) :
    Preference<Int>(sharedPreferences, key, defaultValue) {

    override var value
        get() = preferences.getInt(key, defaultValue)
        set(value) {
            putInt(value)
        }

    fun putInt(value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }
}
