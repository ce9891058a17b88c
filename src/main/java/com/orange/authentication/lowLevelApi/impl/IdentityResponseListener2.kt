/*
 * Handles the Volley result of an identity request for one request id. On success the JSON is
 * parsed into a new identity, which is stored when asked and when no enforcement applies,
 * fingerprint accounts are recorded when a pending login is set, and success is reported to the
 * API. Failures become an ApiError through errorCallback, except a 204 error status, which
 * reschedules polling instead. The pending login is cleared after every non-null response, so it
 * is used at most once.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.Response
import com.android.volley.VolleyError
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType

import ralvirex.ApiError

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

class IdentityResponseListener2(private val api: LowLevelAuthenticationUsingVolley,
										 private val conf: LowLevelAuthenticationConfiguration,
										 private val origin: AuthOrigin,
										 private val domain: String,
										 private val storeIdentity: Boolean,
										 private var pendingLogin: String?,
										 private val givenLogin: String,
										 private val requestId: String,
										 private val enforcement: LowLevelEnforcementType) : Response.Listener<JSONObject>,
	Response.ErrorListener {

    /**
     * A Volley listener method for success.
     */
    override fun onResponse(response: JSONObject?) {
        try {
            if (response != null) {
                // A fresh identity is tied to the configured platform name before the parser fills
                // it in.
                val ident = LowLevelAuthenticationIdentityImpl(conf.lowLevelAuthenticationPlatform.name)
                if (givenLogin.length > 0) {
                    ident.applyUserGivenLogin(givenLogin)
                }
                // The parser gets errorCallback so it can report failures itself; a null identity
                // leads to no success notification from here.
                val identity = IdentityResponseParser.parseIdentity(response, ident, origin, conf, domain, errorCallback, enforcement, storeIdentity)
                identity?.let {

                    // Storing is skipped for any enforcement other than none.
                    if (storeIdentity && enforcement == LowLevelEnforcementType.none) {
                        identity.markStored(true)
                        api.storeIdentity(identity)
                    }
                    if (null != pendingLogin && enforcement == LowLevelEnforcementType.none && identity.userGivenLogin != null) {
                        api.storeFingerPrintAccounts(identity.userGivenLogin, pendingLogin!!, identity.msisdn, identity.email)
                    }
                    pendingLogin = null
                    api.notifyAuthenticationSuccess(requestId, identity)
                }
                pendingLogin = null
            } else {
                // no response
                pendingLogin = null
                errorCallback(LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE)
            }
        } catch (e: Exception) {
            // Any exception from parsing, storing or notifying is reported as an internal error
            // carrying the exception message.
            val apiErrorData = LowLevelAuthenticationApiErrorData.LLINTERNALERROR
            apiErrorData._message = e.message
            errorCallback(apiErrorData)
        }
    }

    /**
     * A Volley listener method for errors.
     */
    override fun onErrorResponse(err: VolleyError?) {
        try {
            var isForceTokenRefresh = false
            // a 204 status is handed to the enforcement handling
            err?.networkResponse?.let {
                if (it.statusCode == 204) {
                    isForceTokenRefresh = true
                }
            }
            if (isForceTokenRefresh) {
                api.reschedulePolling(enforcement)
            } else if (err?.networkResponse?.data != null) {
                try {
                    // The error body is read as UTF-8 JSON, and missing fields fall back to an
                    // empty message and code 0.
                    val errorJSON = JSONObject(String(err.networkResponse.data, Charset.forName("UTF-8")))
                    val errMsg = errorJSON.optString("message", "")
                    val errCode = errorJSON.optInt("code", 0)
                    api.notifyRalviRexAuthentError(requestId, ApiError(errCode, errMsg))
                } catch (e: JSONException) {
                    errorCallback(LowLevelAuthenticationApiErrorData.BADPARAMETERVALUEINRESPONSE)
                } catch (e: UnsupportedEncodingException) {
                    errorCallback(LowLevelAuthenticationApiErrorData.BADPARAMETERVALUEINRESPONSE)
                } catch (e: Exception) {
                    // Other exceptions, including ones thrown by the notification itself, are
                    // treated as an invalid backend response.
                    errorCallback(LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE)
                }

            } else {
                // no response
                errorCallback(LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE)
            }
        } catch (e: Exception) {
            // Reached only if the status check or reporting itself throws outside the inner
            // handlers.
            errorCallback(LowLevelAuthenticationApiErrorData.NETWORKERROR)
        }

    }

    /**
     * Every locally detected failure is sent with code 0 and the error data's type as the message;
     * as a property it is set at construction, before Volley can call either listener method.
     */
    private val errorCallback = { err: LowLevelAuthenticationApiErrorData ->
        api.notifyRalviRexAuthentError(requestId, ApiError(
                0, err.type
        ))
    }
}
