/*
 * Stores, reads and removes one password per login in the SSO provider's fingerprint table, keyed
 * by the login in international form for the country code. Each operation first asks
 * FingerPrintProvider for the table, and when there is none it does nothing or returns null.
 */
package com.orange.authentication.lowLevelApi.impl

import android.content.ContentValues
import android.content.Context
import android.os.Build
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelUtils

/**
 * Passwords kept (encrypted by the SSO provider) for the accounts that sign in with a
 * fingerprint, under their international login.
 */
object FingerPrintManager {

    private fun key(login: String?, countryCode: String) =
        LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber(login ?: "", countryCode)

    @JvmStatic
    fun getFingerPrintLogin(login: String?, ctx: Context, countryCode: String): String? {
        // The result is the m value that storeFingerPrint wrote, not a login; it is null when no
        // row matches.
        val uri = FingerPrintProvider.getProvider(ctx) ?: return null
        ctx.contentResolver.query(uri, arrayOf("l", "m"), "l=?", arrayOf(key(login, countryCode)), null)?.use { c ->
            if (c.moveToFirst()) {
                // On API 23 and up, a single-row answer carries m in the cursor extras instead of
                // column 1.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && c.count == 1) c.extras.getString("m") else c.getString(1)
            }
        }
        return null
    }

    @JvmStatic
    fun isAvailable(login: String?, ctx: Context, conf: LowLevelAuthenticationConfiguration): Boolean =
        getFingerPrintLogin(login, ctx, conf.countryCode) != null

    @JvmStatic
    fun storeFingerPrint(login: String?, password: String?, ctx: Context, countryCode: String) {
        val uri = FingerPrintProvider.getProvider(ctx) ?: return
        val values = ContentValues()
        // Uses the same key form as the lookups, so a phone login is found again in international
        // form.
        values.put("l", key(login, countryCode))
        values.put("m", password)
        ctx.contentResolver.insert(uri, values)
    }

    @JvmStatic
    fun removeFingerPrint(login: String?, ctx: Context, countryCode: String) {
        if (login.isNullOrEmpty()) return
        val uri = FingerPrintProvider.getProvider(ctx) ?: return
        ctx.contentResolver.delete(uri, "l=?", arrayOf(key(login, countryCode)))
    }
}
