/*
 * Builds an explicit Intent for one class; the with methods return the builder for chaining, and a
 * null bundle adds nothing.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle

class IntentBuilder(private val context: Context, clazz: Class<*>) {
    private val intent = Intent(context, clazz)

    fun withExtras(bundle: Bundle?) = apply { bundle?.let { intent.putExtras(it) } }

    fun withFlags(flags: Int) = apply { intent.addFlags(flags) }

    fun build() = intent

    fun start() {
        context.startActivity(intent)
    }
}
