/*
 * Runs a function on the main thread after a delay: runDelayed first hops onto the activity's UI
 * thread, and from there posts the call to a main-looper Handler.
 */
package app.onboarding

import android.app.Activity
import android.os.Handler
import android.os.Looper

interface DelayedUiRunner {
    object DelayedUiRunnerImpl {

        @JvmStatic
        fun runDelayed(runner: DelayedUiRunner, activity: Activity, function: () -> Unit, delay: Long) {
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    postOnMainDelayed(delay, function)
                }
            })
        }

        private fun postOnMainDelayed(delay: Long, function: () -> Unit) {
            // A fresh Handler is made per call, and the delay is in milliseconds, counted from
            // when the UI thread runs this post.
            Handler(Looper.getMainLooper()).postDelayed({ invokeFunction(function) }, delay)
        }

        private fun invokeFunction(function: () -> Unit) {
            function()
        }
    }

    fun runDelayed(function: () -> Unit, delay: Long)
}
