package app.core

import api.client.Logger2
import logging.AppLog

/**
 * Adapts Logger2 calls to AppLog, passing the throwable first.
 */
object LogcatLogger : Logger2 {
    override fun log(message: String, args: Array<Any?>, e: Throwable?) {
        AppLog.d(e, message, arrayOf(args))
    }
}
