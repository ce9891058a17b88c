/*
 * Handles the reply that starts a ralviRex authentication. A JSON success body becomes PollingData
 * for api.startRalviRexAuthentication. Any error or parsing failure is sent to
 * api.notifyRalviRexAuthentError as an ApiError under the same requestId. Error responses are
 * first checked with the identity listener's Date validator, then their body is read as a JSON
 * object holding code and message.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.Response
import com.android.volley.VolleyError
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import ralvirex.ApiError
import ralvirex.PollingData
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

internal class JsonAuthResponseListener (_api : LowLevelAuthenticationUsingVolley,
                                         _requestId : String, _isEnforcement: LowLevelEnforcementType)
    : Response.Listener<JSONObject?>, Response.ErrorListener {

    private val api = _api
    private val requestId = _requestId
    private val isEnforcement = _isEnforcement

    private fun sendError(message: String) {
        api.notifyRalviRexAuthentError(requestId, ApiError(0, message))
    }

    private fun parseErrorResponse(body : String) {
        try {
            val error = JSONObject(body)
            // A missing code becomes 0, and a missing message becomes an empty string.
            api.notifyRalviRexAuthentError(requestId, ApiError(error.optInt("code", 0), error.optString("message", "")))
        } catch (e: JSONException) {
            sendError("response error JSONException")
        } catch (e: UnsupportedEncodingException) {
            sendError("response error UnsupportedEncodingException")
        }
    }

    private fun parseResponse(responseObj: JSONObject?) {
        responseObj?.let {
            // Missing fields fall back to defaults: delay 8, period 1 and long true. removeRange
            // drops the first character of location, so /poll becomes poll. An empty location
            // throws, and onResponse reports it as a parsing exception.
            val delay = responseObj.optInt("pollingDelay", 8)
            val period = responseObj.optInt("pollingPeriod", 1)
            val url = responseObj.optString("location", "").removeRange(0,1).toString()
            val login = responseObj.optString("givenLogin", "")
            val isLong = responseObj.optBoolean("long", true)
            api.startRalviRexAuthentication(requestId, PollingData(delay, period, url, login, isLong), isEnforcement)
        }  ?: let {
            sendError("no response")
        }
    }

    override fun onResponse(response: JSONObject?) {
        try {
            parseResponse(response)
        } catch (exception: Exception) {
            sendError("response error Parsing Exception")
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        try {
            // A clock mismatch takes priority over any error body and is reported with code 0 and
            // message date_issue.
            if (error?.networkResponse != null && IdentityResponseListener.DateHeaderValidator.validate(error.networkResponse.headers) != null) {
                sendError("date_issue")
            } else {
                error?.let { networkResponse ->
                    networkResponse.networkResponse?.let { response ->
                        response.data?.let {
                            parseErrorResponse(String(response.data, Charset.forName("UTF-8")))
                            // Returns early, so the fallback message below is sent only when the
                            // error carries no response data.
                            return
                        }
                    }
                }
                sendError("no error to handle")
            }
        } catch (exception: Exception) {
            sendError("error Parsing Exception")
        }
    }
}
