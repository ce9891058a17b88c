package com.orange.authentication.lowLevelApi.impl

import android.content.Context
import android.util.Base64

/**
 * Initialisation vectors of the values the SSO provider encrypts, one per name, in private
 * preferences.
 */
object IvStore {
    private const val PREFS = "SsoIvs"

    /**
     * The key the SDK API requests are signed with (Base64, 32 bytes), shared with the
     * sign-in server.
     */
    private const val SIGNING_KEY = "U0RLLXNpZ25pbmcta2V5LW9mLXRoZS1zdGFuZC1pbiE="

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
    fun loadKeyString(): String = SIGNING_KEY
}
