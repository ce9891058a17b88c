package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logger. As a type it is what the API clients log through; its companion is the
 * app-wide facade the rest of the code calls, handing each message to the planted trees.
 */
interface Logger2 {
    fun log(message: String, args: Array<Any?> = emptyArray(), error: Throwable? = null)

    /** Where messages go: `app.analytics.LoggingSetup` plants the logcat and Crashlytics trees. */
    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String, throwable: Throwable?)
    }

    companion object {
        private val forest = CopyOnWriteArrayList<Tree>()
        private val nextTag = ThreadLocal<String?>()

        fun plant(tree: Tree) = forest.add(tree)

        fun trees(): List<Tree> = forest.toList()

        /** Tags the next message logged on this thread. */
        fun withTag(tag: String) = apply { nextTag.set(tag) }

        fun log(message: String, vararg args: Any?) = print(Log.DEBUG, null, message, args)
        fun log(t: Throwable?, message: String, vararg args: Any?) = print(Log.DEBUG, t, message, args)
        fun debug(message: String, vararg args: Any?) = print(Log.DEBUG, null, message, args)
        fun debug(t: Throwable?, message: String, vararg args: Any?) = print(Log.DEBUG, t, message, args)
        fun info(message: String, vararg args: Any?) = print(Log.INFO, null, message, args)
        fun warn(message: String, vararg args: Any?) = print(Log.WARN, null, message, args)
        fun error(message: String, vararg args: Any?) = print(Log.ERROR, null, message, args)
        fun error(t: Throwable?, message: String, vararg args: Any?) = print(Log.ERROR, t, message, args)

        private fun print(priority: Int, t: Throwable?, message: String, args: Array<out Any?>) {
            val tag = nextTag.get().also { nextTag.remove() }
            val text = if (args.isEmpty()) message else message.format(*args)
            forest.forEach { it.log(priority, tag, text, t) }
        }
    }
}
