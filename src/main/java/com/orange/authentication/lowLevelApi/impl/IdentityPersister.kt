/*
 * Rows are keyed by hash and hold the login, email, number, token, platform name, origin and a
 * connected flag under one-letter columns. write replaces any row that has the same hash. Login
 * lookups match against the b, c and d columns and take the first row of an answer sorted by a,
 * descending. disconnect only clears the q flag, and read then leaves the token out, so the row
 * stays listed without a token.
 */
package com.orange.authentication.lowLevelApi.impl

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Build
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.lowLevelApi.api.SsoUserGivenLogin

/**
 * The backup (SSO) copy of the stored identities, kept in the SSO content provider with their
 * token, so that an account stays available for single sign-on.
 */
class IdentityPersister private constructor() {

    /**
     * Throws NullPointerException until the provider has filled SsoContract.identitiesUri.
     */
    private fun uri() = IdentityContract.SsoContract.identitiesUri!!

    private fun read(c: Cursor, platformName: String): LowLevelAuthenticationIdentityImpl {
        // Rows without a platform name in g take the caller's name; getColumnIndexOrThrow throws
        // IllegalArgumentException if the provider lacks a column.
        val identity = LowLevelAuthenticationIdentityImpl(c.getString(c.getColumnIndexOrThrow("g")) ?: platformName)
        identity.setUserGivenLogin(c.getString(c.getColumnIndexOrThrow("b")))
        identity.setEmail(c.getString(c.getColumnIndexOrThrow("c")))
        identity.setMsisdn(c.getString(c.getColumnIndexOrThrow("d")))
        identity.setHash(c.getString(c.getColumnIndexOrThrow("f")))
        identity.setOrigin(c.getString(c.getColumnIndexOrThrow("o")))
        // the provider hands decrypted values in the extras of a one-row answer
        val token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && c.count == 1) c.extras.getString("e") else c.getString(c.getColumnIndexOrThrow("e"))
        // Only rows whose q holds the string true get their token; write sets q to true and
        // disconnect sets it to false.
        if ("true" == c.getString(c.getColumnIndexOrThrow("q"))) identity.setTokenSdk(token)
        return identity
    }

    private fun query(ctx: Context, where: String?, args: Array<String>?, platformName: String): List<LowLevelAuthenticationIdentityImpl> {
        // A null cursor yields an empty list, which callers treat as no match.
        val result = ArrayList<LowLevelAuthenticationIdentityImpl>()
        // a one-row answer comes back already on its row (the provider reads it to decrypt)
        ctx.contentResolver.query(uri(), null, where, args, "a DESC")?.use { c ->
            if (c.moveToFirst()) do result.add(read(c, platformName)) while (c.moveToNext())
        }
        return result
    }

    private fun loginArgs(login: String, key: String): Array<String> {
        // The key counts as a country code only when it is all digits; otherwise the login is
        // compared as given in all three columns.
        val international = if (key.all { it.isDigit() }) LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber(login, key) else login
        return arrayOf(login, login, international)
    }

    fun write(ctx: Context, conf: LowLevelAuthenticationConfiguration, identity: LowLevelAuthenticationIdentityImpl) {
        val hash = identity.hash ?: return
        // Deleting the row with the same hash first makes a rewrite replace the identity instead
        // of adding a second row.
        ctx.contentResolver.delete(uri(), "f=?", arrayOf(hash))
        val values = ContentValues()
        values.put("b", identity.userGivenLogin ?: identity.email ?: identity.msisdn)
        values.put("c", identity.email)
        values.put("d", identity.msisdn)
        values.put("f", hash)
        values.put("e", identity.token)
        values.put("g", conf.lowLevelAuthenticationPlatform.name)
        values.put("o", identity.origin)
        values.put("q", true.toString())
        ctx.contentResolver.insert(uri(), values)
    }

    fun getIdentity(login: String?, ctx: Context, key: String): LowLevelAuthenticationIdentity? {
        if (login.isNullOrEmpty()) return null
        return query(ctx, "b=? OR c=? OR d=?", loginArgs(login, key), key).firstOrNull()
    }

    fun getIdentityByHash(hash: String?, ctx: Context, platformName: String): LowLevelAuthenticationIdentity? {
        if (hash.isNullOrEmpty()) return null
        return query(ctx, "f=?", arrayOf(hash), platformName).firstOrNull()
    }

    fun getUserGivenLogins(ctx: Context, conf: LowLevelAuthenticationConfiguration): Array<SsoUserGivenLogin>? {
        val logins = ArrayList<SsoUserGivenLogin>()
        ctx.contentResolver.query(uri(), arrayOf("b", "p"), null, null, "a DESC")?.use { c ->
            if (c.moveToFirst()) do {
                val login = c.getString(0)
                // A duplicate login keeps its first occurrence, the row with the highest a,
                // together with that row's p value; an empty result gives null rather than an
                // empty array.
                if (!login.isNullOrEmpty() && logins.none { it.userGivenLogin == login }) logins.add(SsoUserGivenLogin(login, c.getString(1)))
            } while (c.moveToNext())
        }
        return if (logins.isEmpty()) null else logins.toTypedArray()
    }

    fun getEmailsOrTels(ctx: Context, conf: LowLevelAuthenticationConfiguration): Array<String>? =
        getUserGivenLogins(ctx, conf)?.map { it.userGivenLogin }?.toTypedArray()

    fun removeIdentity(login: String?, ctx: Context, key: String): Boolean {
        if (login.isNullOrEmpty()) return false
        // True only when the provider reports at least one deleted row.
        return ctx.contentResolver.delete(uri(), "b=? OR c=? OR d=?", loginArgs(login, key)) > 0
    }

    /**
     * The account stays listed but its token is dropped, so it must sign in again.
     */
    fun disconnect(login: String, ctx: Context, conf: LowLevelAuthenticationConfiguration) {
        val values = ContentValues()
        values.put("q", false.toString())
        // Updates every row that matches the login in b, c or d, using the configured country code
        // for the number form.
        ctx.contentResolver.update(uri(), values, "b=? OR c=? OR d=?", loginArgs(login, conf.countryCode))
    }

    companion object {
        /**
         * The constructor is private, so this is the only instance created.
         */
        @JvmField
        val backupWriter = IdentityPersister()
    }
}
