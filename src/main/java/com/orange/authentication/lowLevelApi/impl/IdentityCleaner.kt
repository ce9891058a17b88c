package com.orange.authentication.lowLevelApi.impl

import android.content.Context
import android.util.Base64

/**
 * Initialisation vectors of the values the WAS provider encrypts, one per name; cleaning a name
 * drops its vector, so its value can no longer be read.
 */
object IdentityCleaner {
    private const val PREFS = "WasIvs"

    @JvmStatic
    fun saveIv(ctx: Context, name: String, iv: ByteArray) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(name, Base64.encodeToString(iv, Base64.NO_WRAP)).apply()
    }

    @JvmStatic
    fun loadIv(ctx: Context, name: String): ByteArray? =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(name, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    @JvmStatic
    fun removeIv(ctx: Context, name: String) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(name).apply()
    }

    @JvmStatic
    fun clean(ctx: Context, name: String) = removeIv(ctx, name)
}
