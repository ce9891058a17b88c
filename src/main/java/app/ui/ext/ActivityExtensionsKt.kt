/*
 * Adds keyboard, dialog and connectivity helpers to an AppCompatActivity, each passing the
 * activity's supportFragmentManager on to NetworkErrorDialogs so callers never fetch it
 * themselves.
 */
package app.ui.ext

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.auth.NetworkErrorDialogs

fun AppCompatActivity.closeKeyboard() {
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Nothing happens when no view has focus, because the window token comes from the focused
    // view; flag 0 asks for no extra hide options.
    currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
}

fun AppCompatActivity.showDialog(dialog: DialogFragment, tag: String) {
    NetworkErrorDialogs.showDialog(supportFragmentManager, dialog, tag)
}

fun AppCompatActivity.dismissDialog(tag: String) {
    NetworkErrorDialogs.dismissDialog(supportFragmentManager, tag)
}

fun AppCompatActivity.online(
    nonetwork: () -> Unit = {},
    exec: () -> Unit
) {
    // Argument order matters here: exec is passed before nonetwork, and nonetwork defaults to an
    // empty lambda so callers may give only the block.
    NetworkErrorDialogs.checkNetworkAndShow(
        supportFragmentManager,
        applicationContext,
        exec,
        nonetwork
    )
}
