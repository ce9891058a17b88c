/*
 * Exposes the launching intent's extras and a few window actions as extension functions on
 * Activity. Most extra readers pass the activity's own intent to the Intent-based helpers in
 * IntentExtras, so the require variants throw IllegalArgumentException naming the missing key.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import java.io.Serializable

fun Activity.getBooleanExtra(name: String): Boolean? = getBooleanExtra(intent, name)

fun Activity.getBundleExtra(name: String): Bundle? = intent.getBundleExtra(name)

fun Activity.getStringExtra(name: String): String? = intent.getStringExtra(name)

fun Activity.hideKeyboard(view: View?) {
    // A null view has no window token to hide the keyboard from, so the call does nothing.
    view ?: return
    (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.requireBooleanExtra(name: String): Boolean = requireBooleanExtra(intent, name)

fun Activity.requireIntArrayExtra(name: String): IntArray = requireIntArrayExtra(intent, name)

fun Activity.requireIntExtra(name: String): Int = requireIntExtra(intent, name)

fun <T : Parcelable> Activity.requireParcelableExtra(name: String): T = requireParcelableExtra(intent, name)

fun <T : Serializable> Activity.requireSerializableExtra(name: String): T = requireSerializableExtra(intent, name)

fun Activity.requireStringExtra(name: String): String = requireStringExtra(intent, name)

/**
 * Hide the system bars (status bar and navigation bar).
 *
 * Returns null when the window insets controller is not available.
 */
fun Activity.hideSystemBars() =
    window.decorView.let {
        // Android 11 (API 30) and later hide the bars through the insets controller; if that
        // controller is null, nothing is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            it.windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            // Older versions set flags on the decor view instead; LAYOUT_STABLE and
            // LAYOUT_HIDE_NAVIGATION keep the layout from shifting as the bars disappear.
            @Suppress("DEPRECATION")
            it.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
