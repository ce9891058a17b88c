/*
 * Turns Volley request failures into LowLevelAuthenticationApiErrorData results for one request id
 * and reports them to the LowLevelAuthenticationUsingVolley instance that owns the request. Except
 * for ignored redirect errors, it first shuts down the current authentication session and then
 * reports the failure. The error kind is chosen from the response headers and body.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.Response
import com.android.volley.VolleyError
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData

class VolleyErrorListener constructor(private val api: LowLevelAuthenticationUsingVolley, private val requestId: String) : Response.ErrorListener {
    /**
     * Follows the same order as onErrorResponse: the session is released before the failure is
     * reported.
     */
    fun notifyError(error: LowLevelAuthenticationApiErrorData) {
        api.shutdownAndReleaseCurrentAuthenticationSession()
        api.notifyAuthenticationFailure(requestId, error)
    }

    override fun onErrorResponse(e: VolleyError?) {
        try {
            // When the cause's message equals "com.android.volley.RedirectError", ignoring case,
            // the error is dropped: there is no shutdown and no notification.
            if (e?.cause != null && e.cause!!.message != null && e.cause?.message.equals("com.android.volley.RedirectError", ignoreCase = true)) {
                // do nothing
            } else {
                api.shutdownAndReleaseCurrentAuthenticationSession()
                // Any non-null result from DateHeaderValidator.validate on the response headers
                // counts as a date problem.
                val isDateIssue =
                    e?.networkResponse != null && IdentityResponseListener.DateHeaderValidator.validate(e.networkResponse.headers) != null
                val errorData: LowLevelAuthenticationApiErrorData?

                if (isDateIssue) {
                    errorData = LowLevelAuthenticationApiErrorData.MAXIMUMPHONETIMEOFFSETOUTDATED
                    // _message is set on the shared enum constant, so it holds whatever message
                    // was written last.
                    errorData._message = "date_issue"
                    api.notifyAuthenticationFailure(requestId, errorData)
                } else {
                    val data = e?.networkResponse?.data

                    // A non-empty body is decoded with the platform default charset and becomes
                    // the message of INVALIDCREDENTIALS. No response or an empty body gives
                    // NOVALIDBACKENDRESPONSE with an empty message.
                    if (data != null && data.isNotEmpty()) {
                        errorData = LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS
                        errorData._message = String(data)
                        api.notifyAuthenticationFailure(requestId, errorData)
                    } else {
                        errorData = LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE
                        errorData._message = ""
                        api.notifyAuthenticationFailure(requestId, errorData)
                    }
                }
            }
        } catch (se: Exception) {
            // Any exception during classification is reported as LLINTERNALERROR with the
            // exception's message, even if the session was already shut down.
            val er = LowLevelAuthenticationApiErrorData.LLINTERNALERROR
            er._message = se.message
            api.notifyAuthenticationFailure(requestId, er)
        }
    }
}
