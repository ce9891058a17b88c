/*
 * Handles the Volley result of the display MSISDN request for one request id. A success body with
 * a non-null displayMsisdnMC reports the number as available; any other outcome reports the
 * service as unavailable with an ApiError. Errors are checked in a fixed order: a date header
 * problem first, then a JSON error body, then a generic tag, and any exception along the way
 * becomes a parsing error tag.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.Response
import com.android.volley.VolleyError

import ralvirex.ApiError

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

import org.json.JSONException
import org.json.JSONObject

/**
 * A Volley listener for the display MSISDN request.
 */
class MsisdnResponseListener(private val api: LowLevelAuthenticationUsingVolley, private val requestId: String) :
	Response.Listener<JSONObject>, Response.ErrorListener {

    override fun onResponse(response: JSONObject?) {
        try {
            handleResponse(response)
        } catch (e: Exception) {
            reportError("response Parsing Exception")
        }
    }

    override fun onErrorResponse(err: VolleyError?) {
        try {
            when {
                // A non-null result from the date header check wins over any error body, so such
                // responses always report "date_issue".
                err?.networkResponse?.let { IdentityResponseListener.DateHeaderValidator.validate(it.headers) != null } == true -> reportError("date_issue")
                // A body that is not valid JSON throws here and is caught below as an error
                // parsing exception.
                err?.networkResponse?.data != null -> handleErrorBody(JSONObject(String(err.networkResponse.data, Charset.forName("UTF-8"))))
                else -> {
                    reportError("no error to handle")
                }
            }
        } catch (e: Exception) {
            reportError("error Parsing Exception")
        }
    }

    /**
     * Local failures carry code 0 with the tag as the message.
     */
    private fun reportError(tag: String?) {
        api.notifyRalviRexUnavailable(requestId, ApiError(0, tag))
    }


    private fun handleErrorBody(response: JSONObject) {
        try {
            with(response) {
                val errMsg = this.optString("message", "")
                val location = this.optString("location", "")
                // Missing fields default to code 0, an empty message and an empty location.
                val errCode = this.optInt("code", 0)
                api.notifyRalviRexUnavailable(requestId, ApiError(errCode, errMsg, location ?: ""))
            }
        } catch (e: JSONException) {
            reportError("response error JSONException")
        } catch (e: UnsupportedEncodingException) {
            reportError("response error UnsupportedEncodingException")
        }
    }

    private fun handleResponse(response: JSONObject?) {
        if (response != null) {
            // isNull is true both when the field is absent and when it holds JSON null, so a
            // successful response without a number is read as an error body.
            if (response.isNull("displayMsisdnMC")) {
                handleErrorBody(response)
            } else {
                val displayMsisdnMC = response.getString("displayMsisdnMC")
                api.notifyRalviRexAvailable(requestId, displayMsisdnMC)
            }
        } else {
            reportError("no response")
        }
    }
}
