/*
 * Stores one Boolean under a single SharedPreferences key, reading with defaultValue as the
 * fallback and writing through putBoolean.
 */
package app.core

import android.content.SharedPreferences

class BooleanPreference(sharedPreferences: SharedPreferences, key: String, defaultValue: Boolean) :
    Preference<Boolean>(sharedPreferences, key, defaultValue) {

    override var value
        get() = preferences.getBoolean(key, defaultValue)
        set(value) {
            putBoolean(value)
        }

    fun putBoolean(flag: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, flag)
        // apply saves asynchronously and reports no result.
        editor.apply()
    }
}
