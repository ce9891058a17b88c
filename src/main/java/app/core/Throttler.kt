/*
 * Runs the most recent action on the main thread at most once per interval: each call cancels
 * everything pending on its handler and delays the new action.
 */
package app.core

import android.os.Handler
import android.os.Looper

class Throttler(private val intervalMillis: Long) {
    private var lastRunTime: Long = 0
    private val handler = Handler(Looper.getMainLooper())

    fun runThrottled(action: () -> Unit) {
        handler.removeCallbacksAndMessages(null)
        val currentTime = System.currentTimeMillis()
        // With a 500 ms interval and a last run 200 ms ago, the delay is 300 ms; the first call
        // runs at once.
        val delay = if ((currentTime - lastRunTime) >= intervalMillis) 0L
        else intervalMillis - (currentTime - lastRunTime)
        val wrappedAction = object : Runnable {
            override fun run() {
                lastRunTime = System.currentTimeMillis()
                action()
            }
        }
        handler.postDelayed(wrappedAction, delay)
    }
}
