/*
 * Wraps the given lambda in a new OnBackPressedCallback and registers it on the dispatcher, tied
 * to owner's lifecycle if owner is non-null. It then returns the callback so the caller can enable
 * or remove it.
 */
@file:JvmName("e_2")

package androidx.activity

import androidx.lifecycle.LifecycleOwner

inline fun OnBackPressedDispatcher.addCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    crossinline onBackPressed: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback {

    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    if (owner != null) {
        addCallback(owner, callback)
    } else {
        addCallback(callback)
    }

    return callback
}
