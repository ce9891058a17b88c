/*
 * Base for preference stores: subclasses declare typed Preference handles through the factory
 * methods, and all of them read and write the same private SharedPreferences file opened under the
 * given name.
 */
package app.core

import android.content.Context
import androidx.core.content.edit

abstract class SharedPrefs(
    context: Context,
    name: String
) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Removes every key stored under this name in one edit.
     */
    fun clear() {
        prefs.edit {
            clear()
        }
    }

    fun contains(key: String): Boolean = prefs.contains(key)

    fun intPref(key: String, defaultValue: Int = 0): Preference<Int> =
        IntPreference(prefs, key, defaultValue)

    fun booleanPref(key: String, defaultValue: Boolean = false): Preference<Boolean> =
        BooleanPreference(prefs, key, defaultValue)

    fun stringPref(key: String, defaultValue: String): Preference<String> =
        StringPref(prefs, key, defaultValue)
}
