/*
 * Installs a SafeClickListener, so repeat clicks within one second are ignored.
 */
package clicks

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
        onSafeClick(it)
    })
}
