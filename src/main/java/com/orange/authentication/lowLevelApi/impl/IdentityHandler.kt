/*
 * Keeps authentication identities as rows of a content provider reached through
 * IdentityContract.WasContract.identitiesUri, one column per field, with column "ff" holding the
 * identity hash used to find rows. Writes go through storeIdentity, which first hands the identity
 * to IdentityPersister.backupWriter and then either updates every row with the same hash or
 * inserts a new one, marking it active with "hh" set to "true". Every single-identity read passes
 * through queryIdentity, which builds the result from the first matching row only. The "hh" flag
 * selects the active identity, and deactivateIdentities clears it on every flagged row. Removal
 * deletes rows by hash and may start a background callback supplied by the configuration.
 */
package com.orange.authentication.lowLevelApi.impl

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import java.util.ArrayList
import java.util.StringTokenizer

/**
 * Holds no instance state; all behaviour sits in the companion object and is called statically.
 */
class IdentityHandler {
    companion object {

        /**
         * Separates a field key from its value inside each pair stored in the "ll" column.
         */
        private val pairSeparator = ":"

        private val logTag = "LowLevelIdentityHandler"

        /**
         * Separates the key:value pairs in "ll". StringTokenizer treats each '|' character as its
         * own delimiter, so "||" and a single "|" split alike, and empty pieces between them are
         * skipped.
         */
        private val tokenDelimiter = "||"

        /**
         * Runs the query with all columns and builds an identity from the first row only, ignoring
         * any further matches. Returns null when the cursor is null or empty, or when any read
         * throws, and the cursor is closed in every case.
         */
        private fun queryIdentity(where: String?, selectionArgs: Array<out String?>?, ctx: Context): LowLevelAuthenticationIdentityImpl? {
            val c = ctx.contentResolver.query(
                IdentityContract.WasContract.identitiesUri!!, null, where, selectionArgs, null
            )
            var result: LowLevelAuthenticationIdentityImpl? = null

            if (c != null) {
                try {
                    if (c.count > 0) {
                        c.moveToFirst()
                        // The "mm" column feeds the constructor; storeIdentity writes ussoUri into
                        // that column.
                        val identity = LowLevelAuthenticationIdentityImpl(c.getString(c.getColumnIndex("mm")))
                        identity.setIntType(c.getInt(c.getColumnIndex("yy")))
                        identity.setOrigin(c.getString(c.getColumnIndex("xx")))
                        identity.setUserGivenLogin(c.getString(c.getColumnIndex("ww")))
                        identity.setMsisdn(c.getString(c.getColumnIndex("uu")))
                        identity.setEmail(c.getString(c.getColumnIndex("tt")))
                        // From API 23 (M) on, the cookie value is read from the cursor's extras
                        // Bundle under key "ss"; earlier versions read the "ss" column directly.
                        val cookie: String?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            cookie = c.getExtras().getString("ss")
                        } else {
                            cookie = c.getString(c.getColumnIndex("ss"))
                        }
                        identity.setCookieValue(cookie)
                        identity.setCookieName(c.getString(c.getColumnIndex("rr")))
                        identity.setCookieDomain(c.getString(c.getColumnIndex("qq")))
                        identity.setCookiePath(c.getString(c.getColumnIndex("pp")))
                        // Booleans are stored as the strings "true" and "false"; any other value,
                        // null included, reads back as false.
                        identity.setCookieSecure(c.getString(c.getColumnIndex("oo")) == true.toString())
                        identity.setCookieExpiryDate(c.getString(c.getColumnIndex("nn")))
                        identity.setMss(c.getString(c.getColumnIndex("ee")))
                        val rawWassup = c.getString(c.getColumnIndex("ll"))
                        if (rawWassup != null) {
                            // Example: "a:1||b:" yields the tokens "a:1" and "b:", which become
                            // a→"1" and b→null. A piece such as "a:1:2" splits into three parts
                            // and is not added at all.
                            val stringTokenizer = StringTokenizer(rawWassup, tokenDelimiter)
                            while (stringTokenizer.hasMoreTokens()) {
                                val wassupField = stringTokenizer.nextToken()
                                val tokens = wassupField.split(pairSeparator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (tokens.size == 1) {
                                    identity.addRawWassupField(tokens[0], null)
                                } else if (tokens.size == 2) {
                                    identity.addRawWassupField(tokens[0], tokens[1])
                                }
                            }
                        }
                        identity.setHierarchicalLevel(c.getString(c.getColumnIndex("kk")))
                        identity.setLastUsed(c.getString(c.getColumnIndex("hh")) == true.toString())
                        identity.setProcessId(c.getString(c.getColumnIndex("gg")))
                        identity.setHash(c.getString(c.getColumnIndex("ff")))
                        result = identity
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "unable to get was identity: " + e.message)
                } finally {
                    c.close()
                }
            }
            return result
        }

        /**
         * Deletes every row whose "ff" equals the hash and reports whether at least one row went.
         * Only then, on API 23+ and with a non-null hash, it calls IdentityCleaner.clean with the
         * hash followed by the letter "e". Zero deleted rows skips the cleaner and returns false.
         */
        private fun deleteIdentity(ctx: Context, identityHash: String?): Boolean {
            val deleted = ctx.contentResolver.delete(
                IdentityContract.WasContract.identitiesUri!!, "ff=?",
                arrayOf(identityHash)
            )
            return if (deleted >= 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && identityHash != null) {
                    IdentityCleaner.clean(ctx, identityHash + "e")
                }
                true
            } else {
                false
            }
        }

        /**
         * The active identity is the first row whose "hh" is the string "true". If several rows
         * are flagged, the provider's row order decides which one is returned.
         */
        fun getActiveIdentity(ctx: Context): LowLevelAuthenticationIdentity? {
            return queryIdentity("hh=?", arrayOf("true"), ctx)
        }

        /**
         * An empty hash returns null without querying the provider.
         */
        fun getIdentityByHash(hash: String, ctx: Context): LowLevelAuthenticationIdentity? {
            return if (!TextUtils.isEmpty(hash)) {
                queryIdentity("ff=?", arrayOf(hash), ctx)
            } else {
                null
            }
        }

        /**
         * The login is first normalised by LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber
         * using countryCode. It is then matched against "uu", and only if that finds nothing,
         * against "tt" with the same normalised value. An empty login returns null.
         */
        fun getIdentityByGivenLogin(givenTelOrEmail: String, ctx: Context, countryCode: String): LowLevelAuthenticationIdentity? {
            var identity: LowLevelAuthenticationIdentity? = null
            if (!TextUtils.isEmpty(givenTelOrEmail)) {
                val formattedGivenLoginIfTel = LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber(
                    givenTelOrEmail,
                    countryCode
                )
                identity = queryIdentity("uu=?", arrayOf<String?>(formattedGivenLoginIfTel), ctx)
                if (identity == null) {
                    identity = queryIdentity("tt=?", arrayOf<String?>(formattedGivenLoginIfTel), ctx)
                }
            }
            return identity
        }

        /**
         * The backup writer runs first, so it receives the identity even when the hash is empty
         * and nothing reaches the provider. All fields then go into one ContentValues, which
         * either updates the rows for that hash or is inserted as a new row.
         */
        fun storeIdentity(ctx: Context, conf: LowLevelAuthenticationConfiguration, newIdentityToStore: LowLevelAuthenticationIdentityImpl) {
            val contRes = ctx.contentResolver
            val contentValues = ContentValues()

            IdentityPersister.backupWriter.write(ctx, conf,  newIdentityToStore)

            contentValues.put("yy", newIdentityToStore.intType.toString())
            contentValues.put("xx", newIdentityToStore.origin)
            contentValues.put("ww", newIdentityToStore.userGivenLogin)
            contentValues.put("uu", newIdentityToStore.msisdn)
            contentValues.put("tt", newIdentityToStore.email)
            contentValues.put("ss", newIdentityToStore.cookieValue)
            contentValues.put("rr", newIdentityToStore.cookieName)
            contentValues.put("qq", newIdentityToStore.cookieDomain)
            contentValues.put("pp", newIdentityToStore.cookiePath)
            contentValues.put("oo", newIdentityToStore.isCookieSecure.toString())
            contentValues.put("nn", newIdentityToStore.cookieExpiryDate)
            contentValues.put("mm", newIdentityToStore.ussoUri)
            // A null or empty map stores null in "ll" rather than an empty string, and
            // queryIdentity reads that back as no fields.
            val rawWassup = if (newIdentityToStore.rawWassupFields != null && newIdentityToStore.rawWassupFields!!.keys.size > 0) {
                val iterator = newIdentityToStore.rawWassupFields!!.keys.iterator()
                val stringBuilder = StringBuilder()
                var position = 0
                while (iterator.hasNext()) {
                    val rawWassupKey = iterator.next() as String
                    if (position++ != 0) {
                        stringBuilder.append(tokenDelimiter)
                    }
                    // Fields are joined as "k1:v1||k2:v2". A null value is written as "k:" with
                    // nothing after the separator, so reading it back yields a null value.
                    stringBuilder.append(rawWassupKey).append(pairSeparator)
                        .append(newIdentityToStore.getRawWassupValue(rawWassupKey) ?: "")
                }
                stringBuilder.toString()
            } else {
                null
            }
            contentValues.put("ll", rawWassup)
            contentValues.put("kk", newIdentityToStore.hierarchicalLevel)
            // Every stored identity is flagged active. Other flagged rows are left as they are
            // here; deactivateIdentities is what clears the flag.
            contentValues.put("hh", true.toString())
            contentValues.put("gg", newIdentityToStore.processId)
            contentValues.put("ff", newIdentityToStore.hash)
            contentValues.put("ee", newIdentityToStore.mss)

            val selectionArgs = arrayOf<String?>(newIdentityToStore.hash)

            // Without a hash nothing is written to the provider, because rows are found, updated
            // and removed by "ff".
            if (!TextUtils.isEmpty(newIdentityToStore.hash)) {
                val projection = arrayOf("zz")
                // Only the id column "zz" is fetched. Each matching row is then updated through
                // its own id URI, so duplicate rows for one hash all receive the same values.
                val c = contRes.query(IdentityContract.WasContract.identitiesUri!!, projection, "ff=?", selectionArgs, null)

                // A null cursor is treated as no match and leads to an insert.
                if (c != null) {
                    try {
                        if (c.count > 0) {
                            // update
                            c.moveToFirst()
                            do {
                                val identityId = c.getLong(c.getColumnIndex("zz"))
                                val updateUri = ContentUris.withAppendedId(
                                    IdentityContract.WasContract.identitiesUri!!,
                                    identityId
                                )
                                contRes.update(updateUri, contentValues, null, null)
                            } while (c.moveToNext())
                        } else {
                            // insert
                            contRes.insert(IdentityContract.WasContract.identitiesUri!!, contentValues)
                        }
                    } catch (e: Exception) {
                        Log.e(logTag, "unable to update or insert was identity: " + e.message)
                    } finally {
                        c.close()
                    }
                } else {
                    // insert
                    contRes.insert(IdentityContract.WasContract.identitiesUri!!, contentValues)
                }
            }
        }

        /**
         * Overwrites "ss" in every row with this hash, addressing each row by its "zz" id as
         * storeIdentity does, and rewrites "ff" with the same hash. When no row matches nothing
         * changes, and a null newCookie stores null.
         */
        fun updateCookieValue(ctx: Context, hash: String, newCookie: String?) {
            val contRes = ctx.contentResolver
            val selectionArgs = arrayOf<String?>(hash)
            val projection = arrayOf("zz")
            val c = contRes.query(IdentityContract.WasContract.identitiesUri!!, projection, "ff=?", selectionArgs, null)

            if (c != null) {
                try {
                    if (c.count > 0) {
                        val contentValues = ContentValues()
                        contentValues.put("ss", newCookie)
                        contentValues.put("ff", hash)

                        c.moveToFirst()
                        do {
                            val identityId = c.getLong(c.getColumnIndex("zz"))
                            val updateUri = ContentUris.withAppendedId(
                                IdentityContract.WasContract.identitiesUri!!,
                                identityId
                            )
                            contRes.update(updateUri, contentValues, null, null)
                        } while (c.moveToNext())
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "unable to update identity: " + e.message)
                } finally {
                    c.close()
                }
            }
        }

        /**
         * The login and cookie are read before deleting because the row is gone afterwards and the
         * callback needs them. Returns true only when the hash is non-empty, an identity exists
         * and at least one row was deleted.
         */
        fun removeIdentity(hash: String, ctx: Context, conf: LowLevelAuthenticationConfiguration): Boolean {
            if (!TextUtils.isEmpty(hash)) {
                val identity = getIdentityByHash(hash, ctx)

                if (identity != null) {
                    val userGivenLogin = identity.userGivenLogin
                    val cookie = identity.cookieValue
                    val deleteOperation = deleteIdentity(ctx, hash)

                    if (deleteOperation && conf.extraProcess != null) {
                        // The callback runs on a new thread, so this method returns without
                        // waiting for it to finish.
                        val t = ExtraProcessThread(conf, userGivenLogin, cookie)
                        t.start()
                    }
                    return deleteOperation
                }
            }
            return false
        }

        /**
         * Collects distinct, non-empty "ww" values, newest id first because of the "zz DESC"
         * order. Returns null rather than an empty array when nothing qualifies, including when
         * the query fails.
         */
        fun getStoredLogins(ctx: Context, conf: LowLevelAuthenticationConfiguration): Array<String?>? {
            var emailsOrTels: MutableList<String?>? = ArrayList()
            val c = ctx.contentResolver.query(
                IdentityContract.WasContract.identitiesUri!!, arrayOf<String?>(
                    "ww", "yy", "zz",
                    "ee"
                ), null, null, "zz DESC"
            )

            if (c != null) {
                try {
                    if (c.count > 0) {
                        c.moveToFirst()
                        do {
                            val emailOrTel = c.getString(c.getColumnIndex("ww"))
                            // This temporary identity, built from "yy" and "ee", exists only to
                            // compute filterType for the filter check.
                            val temp = LowLevelAuthenticationIdentityImpl(conf.lowLevelAuthenticationPlatform.name)
                            // A null or non-numeric "yy" throws here and ends the loop, but the
                            // logins gathered so far are still returned.
                            temp.setIntType(c.getString(c.getColumnIndex("yy")).toInt())
                            temp.setMss(c.getString(c.getColumnIndex("ee")))

                            if (!TextUtils.isEmpty(emailOrTel) && !emailsOrTels!!.contains(emailOrTel)) {
                                // A null or empty filterTypes list accepts every login.
                                if (conf.filterTypes != null && conf.filterTypes.size != 0) {
                                    if (conf.filterTypes.contains(temp.filterType)) {
                                        emailsOrTels.add(emailOrTel)
                                    }
                                } else {
                                    emailsOrTels.add(emailOrTel)
                                }
                            }
                        } while (c.moveToNext())
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "unable to get emails or tel: " + e.message)
                } finally {
                    c.close()
                }
            }

            var elements: Array<String?>? = null
            if (!emailsOrTels!!.isEmpty()) {
                elements = emailsOrTels.toTypedArray<String?>()
            }
            return elements
        }

        /**
         * Sets "hh" to "false" on every row currently flagged "true", with one update per row id.
         * Afterwards getActiveIdentity returns null until storeIdentity flags a row again.
         */
        fun deactivateIdentities(ctx: Context) {
            val contRes = ctx.contentResolver
            val selectionArgs = arrayOf("true")
            val projection = arrayOf("zz", "ff")
            val c = contRes.query(IdentityContract.WasContract.identitiesUri!!, projection, "hh=?", selectionArgs, null)

            if (c != null) {
                try {
                    if (c.count > 0) {
                        val contentValues = ContentValues()
                        contentValues.put("hh", false.toString())
                        c.moveToFirst()
                        do {
                            val identityId = c.getLong(c.getColumnIndex("zz"))
                            val updateUri = ContentUris.withAppendedId(
                                IdentityContract.WasContract.identitiesUri!!,
                                identityId
                            )
                            contRes.update(updateUri, contentValues, null, null)
                        } while (c.moveToNext())
                    }
                } catch (e: Exception) {
                    Log.e(logTag, "unable to update last identity: " + e.message)
                } finally {
                    c.close()
                }
            }
        }

        fun removeActiveIdentity(ctx: Context, conf: LowLevelAuthenticationConfiguration) {
            // This requires an active identity. With none, nothing is removed.
            val identity = getActiveIdentity(ctx) as? LowLevelAuthenticationIdentityImpl ?: return
            // Removal goes through removeIdentity, so the extra-process callback also runs here
            // when the configuration provides one.
            if (identity.hash != null) {
                val hash = identity.hash
                removeIdentity(hash, ctx, conf)
            }
        }

        /**
         * Carries the login and cookie captured before deletion and passes them to the
         * configuration's extraProcess off the caller's thread. removeIdentity starts it only when
         * extraProcess is non-null.
         */
        class ExtraProcessThread constructor(private val configuration: LowLevelAuthenticationConfiguration, private val userGivenLogin: String?, private val cookieValue: String?) : Thread() {
            override fun run() {
                configuration.extraProcess.runExtraProcessOnAccountRemovedFromStoredIdentities(userGivenLogin, cookieValue)
            }
        }
    }
}
