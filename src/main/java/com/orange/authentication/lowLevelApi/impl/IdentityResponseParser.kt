/*
 * Copies fields from an authentication JSON response into a caller-supplied identity object and
 * returns that same object, or calls fail and returns null when a check rejects the response. Keys
 * are the lowercase enum names, except tokenSDK and hashSDK, which are read by their declared
 * mixed-case names. The steps run in a fixed order: plain fields, the hash check, the parameter
 * map, the wassup save, the mandatory-field check and, last, the cookie attributes. Because the
 * identity is changed in place, fields set before a rejection stay set on it.
 */
package com.orange.authentication.lowLevelApi.impl

import android.text.TextUtils
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import org.json.JSONObject

object IdentityResponseParser {

    /**
     * raw is the JSON key for an entry, e.g. MSISDN gives "msisdn".
     */
    private enum class ResponseParam {
        UIT, UID, UIP, ULO, MSISDN, DSN, COOSES, UIDPM, UCS, USC, TAG, tokenSDK, hashSDK, MSS, SAU, LANG, MCO, PULO;

        val raw get() = this.name.lowercase()
    }

    /**
     * The lock is the single parser object, so parses from different threads run one at a time.
     */
    @Synchronized
    fun parseIdentity(
        json: JSONObject,
        identity: LowLevelAuthenticationIdentityImpl,
        origin: AuthOrigin,
        conf: LowLevelAuthenticationConfiguration,
        domain: String,
        fail: (LowLevelAuthenticationApiErrorData) -> Unit,
        isEnforcement: LowLevelEnforcementType,
        withExpiry: Boolean
    ): LowLevelAuthenticationIdentityImpl? {

        // uit is set only when the key exists, and Integer.parseInt throws NumberFormatException,
        // not caught here, when the value is not an integer.
        if (json.has(ResponseParam.UIT.raw)) {
            val uit = json.getString(ResponseParam.UIT.raw)
            identity.setUit(Integer.parseInt(uit))
        }
        identity.setOrigin(origin.getValue())
        identity.setUip(json.optString(ResponseParam.UIP.raw, ""))
        identity.setUlo(json.optString(ResponseParam.ULO.raw, ""))
        identity.setMsisdn(json.optString(ResponseParam.MSISDN.raw, ""))
        val cookie = json.optString(ResponseParam.COOSES.raw, "")
        // uidpm is kept twice: as the raw string, empty when absent, and as an int only when the
        // key is present.
        identity.setUidpm(json.optString(ResponseParam.UIDPM.raw, ""))
        if (json.has(ResponseParam.UIDPM.raw)) {
            val uidpm = json.getString(ResponseParam.UIDPM.raw)
            identity.setUidpmValue(Integer.parseInt(uidpm))
        }

        identity.setTag(json.optString(ResponseParam.TAG.raw, ""))
        identity.setTokenSdk(json.optString(ResponseParam.tokenSDK.name, ""))


        val hashSdk = json.optString(ResponseParam.hashSDK.name, "")

        // The hash check is skipped for enforcednocookie; otherwise a non-empty response hash must
        // equal any hash already on the identity, e.g. stored "a" and received "b" fails, while a
        // stored null adopts the received value.
        if (isEnforcement != LowLevelEnforcementType.enforcednocookie) {
            if (hashSdk.isNotEmpty()) {
                if (identity.getHashSdk() != null && identity.getHashSdk() != hashSdk) {
                    LowLevelAuthenticationApiErrorData.CHECKEDIDENTITYDONOTMATCH.apply { _message = "Wrong hash sdk" }.let { fail(it) }
                    return null
                } else {
                    identity.setHashSdk(hashSdk)
                }
            }
        }

        identity.setMss(json.optString(ResponseParam.MSS.raw, ""))

        if (json.has(ResponseParam.SAU.raw))
            identity.putParameter(ResponseParam.SAU.raw, json.getString(ResponseParam.SAU.raw))
        if (json.has(ResponseParam.LANG.raw))
            identity.putParameter(ResponseParam.LANG.raw, json.getString(ResponseParam.LANG.raw))
        if (json.has(ResponseParam.MCO.raw))
            identity.putParameter(ResponseParam.MCO.raw, json.getString(ResponseParam.MCO.raw))
        if (json.has(ResponseParam.PULO.raw))
            identity.putParameter(ResponseParam.PULO.raw, json.getString(ResponseParam.PULO.raw))

        // Each configured extra name is copied only when its value is non-empty and not the
        // literal "UNAVAILABLE"; the name's toString() is both the JSON key and the parameter key.
        conf.extraAuthenticationParameters?.forEach {
            json.optString(it.toString(), "").let {valueExtra ->
                if (valueExtra.isNotEmpty() && "UNAVAILABLE" != valueExtra) {
                    identity.putParameter(it.toString(), valueExtra)
                }
            }
        }

        val helper = AuthHelpers

        // The wassup value is saved for every enforcement type, before the mandatory-field check
        // can reject the response.
        helper.saveWassupValue(identity, origin)

        // For none and enforcedwithcookie, getSessionFlag returns the name of a missing mandatory
        // field or null; a non-null name aborts the parse.
        if (isEnforcement == LowLevelEnforcementType.none || isEnforcement == LowLevelEnforcementType.enforcedwithcookie) {
            val missing = helper.getSessionFlag(identity, cookie)
            if (missing != null) {
                LowLevelAuthenticationApiErrorData.MISSINGPARAMETERINRESPONSE.apply { _message = "Mandatory field missing : $missing" }.let { fail(it) }
                return null
            }
        }

        // Cookie attributes are written only when a coosès value arrived; the expiry is null
        // unless withExpiry is true.
        if (!TextUtils.isEmpty(cookie)) {
            val expiryDate = (if (withExpiry) {
                helper.getExpiryDate()
            } else {
                null
            })
            identity.setCookieValue(cookie)
            identity.setExpiryDate(expiryDate)
            identity.setCookieName("wassup")
            identity.setSecure(true)
            identity.setPath("/")
            identity.setDomain(domain)
        }
        return identity
    }
}
