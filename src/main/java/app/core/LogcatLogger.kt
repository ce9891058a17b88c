package app.core

import logging.Logger2

/**
 * The API clients' logger: hands their messages to the app-wide Logger2 facade.
 */
object LogcatLogger : Logger2 {
    override fun log(message: String, args: Array<Any?>, e: Throwable?) {
        Logger2.debug(e, message, *args)
    }
}
