package app.analytics

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.Logger2

object LoggingSetup {
    private val appLogger = Logger2

    fun setUpLogging() {
        // This guard keeps repeated calls from planting a second logcat tree.
        if (appLogger.trees().isEmpty()) {
            appLogger.plant(LogcatTree())
        }
    }

    fun enableCrashReporting(enabled: Boolean) {
        runCatching { FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled) } /*TMP*/
        // Plants only when exactly one tree exists, so call setUpLogging first. Passing false
        // never removes a planted tree.
        if (appLogger.trees().size == 1 && enabled) {
            appLogger.plant(CrashlyticsTree())
        }
    }

    private class LogcatTree : Logger2.Tree() {
        @SuppressLint("LogNotTimber")
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            // Verbose, debug and assert messages are dropped.
            when (priority) {
                Log.INFO -> Log.i(tag, message, throwable)
                Log.WARN -> Log.w(tag, message, throwable)
                Log.ERROR -> Log.e(tag, message, throwable)
            }
        }
    }

    private class CrashlyticsTree : Logger2.Tree() {
        override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
            if (priority < Log.INFO) {
                return
            }
            // The throwable is not sent, and a null tag prints as "(null) message".
            FirebaseCrashlytics.getInstance().log("(" + tag + ") " + message)
        }
    }
}
