package app.core

import android.content.SharedPreferences
import androidx.core.content.edit

class StringPref(
    sharedPreferences: SharedPreferences,
    key: String,
    defaultValue: String
) :
    Preference<String>(sharedPreferences, key, defaultValue) {

    /**
     * A missing key yields the non-null defaultValue, so the !! does not throw.
     */
    override fun getValue(): String = preferences.getString(key, defaultValue)!!

    override fun setValue(value: String) {
        preferences.edit {
            putString(key, value)
        }
    }
}
