/*
 * String Preference kept under one key; reads fall back to the default, and each assignment
 * applies an edit that puts only this key.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit

class StringPref(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: String
) :
    Preference<String>(sharedPreferences, key, defaultValue) {

    override var value: String
        get() = preferences.getString(key, defaultValue)!!
        set(value) {
            preferences.edit {
                putString(key, value)
            }
        }
}
