/*
 * Debounces callbacks on the main thread: each schedule call posts a task after delayMillis, and
 * only the most recently scheduled task runs its callback.
 */
package app.core

import android.os.Handler
import android.os.Looper

class DelayedRunner(private val delayMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var counter = 0

    fun schedule(callback: () -> Unit) {
        counter++
        handler.postDelayed(DelayedTask(counter, callback), delayMillis)
    }

    private inner class DelayedTask(
        private val ticket: Int,
        private val callback: () -> Unit
    ) : Runnable {
        override fun run() {
            // Any later schedule call raises counter, so older tickets no longer match and their
            // callbacks are dropped.
            if (ticket == counter) {
                callback()
            }
        }
    }
}
