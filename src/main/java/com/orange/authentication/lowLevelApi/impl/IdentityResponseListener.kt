/*
 * Checks the Date header of a successful identity reply against the device clock and, only if it
 * passes, parses the XML body. The ident elements are converted to JSON and handed to
 * IdentityResponseParser along with the shared error callback. A non-null identity may then be
 * persisted and linked to fingerprint accounts before the api is told of success. Every failure,
 * including any exception raised while parsing, goes to VolleyErrorListener under the same
 * requestId.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import ralvirex.ApiResponse
import ralvirex.XmlToJsonConverter
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.absoluteValue
import org.xml.sax.InputSource

internal class IdentityResponseListener (private val api : LowLevelAuthenticationUsingVolley, private val requestId : String,
                                         private val conf : LowLevelAuthenticationConfiguration, private val origin: AuthOrigin,
                                         private val domain : String, private val saveIdentity : Boolean, private val givenLogin : String?,
                                         private val identity : LowLevelAuthenticationIdentityImpl, private var userLogin : String?,
                                         private val isEnforcement: LowLevelEnforcementType) : Response.Listener<ApiResponse> {

    /**
     * Shared by the date check, the parser and the catch block, so that every error from this
     * listener reaches VolleyErrorListener with the same requestId.
     */
    private val errorCallback : (LowLevelAuthenticationApiErrorData) -> Unit = {
        error -> VolleyErrorListener(api, requestId).notifyError(error)
    }

    override fun onResponse(response: ApiResponse) {
        try {
            // validate returns non-null only on a clock mismatch. apply passes that error to the
            // callback and then yields it, so the elvis branch, and with it the parse, runs only
            // when validate returns null.
            DateHeaderValidator.validate(response.headers)?.apply(errorCallback) ?:
            parseXmlResponse(response.body)
        } catch (ex : Exception) {
            val data = LowLevelAuthenticationApiErrorData.LLINTERNALERROR
            data._message = ex.message
            errorCallback(data)
        }
    }

    private fun parseXmlResponse(body : String?) {
        body?.let {
            if (! givenLogin.isNullOrEmpty()) {
                identity.applyUserGivenLogin(givenLogin)
            }
            val factory = DocumentBuilderFactory.newInstance()
            val dBuilder = factory.newDocumentBuilder()
            // The body is re-encoded as UTF-8 bytes before parsing. A malformed document throws
            // here, and onResponse reports it as LLINTERNALERROR.
            val document = dBuilder.parse(InputSource(ByteArrayInputStream(body.toByteArray(Charset.forName("utf-8")))))
            val elementsByTagName = document.documentElement.getElementsByTagName("ident")
            if (elementsByTagName != null && elementsByTagName.length == 0) {
                val data = LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE
                data._message = "wrong wt api response no item to parse"
                errorCallback(data)
            } else {
                val json = XmlToJsonConverter.convert(elementsByTagName)
                // A null result means this method sends no success notification.
                val result = IdentityResponseParser.parseIdentity(json, identity, origin, conf, domain, errorCallback, isEnforcement, saveIdentity)
                if (result != null) {
                    // Persisting and fingerprint storage happen only in the none enforcement mode.
                    if (saveIdentity && isEnforcement == LowLevelEnforcementType.none) {
                        result.isPersisted = true
                        api.storeIdentity(result!!)
                    }
                    if (userLogin != null && isEnforcement == LowLevelEnforcementType.none && result.userGivenLogin != null) {
                        api.storeFingerPrintAccounts(result.userGivenLogin!!, userLogin!!, result.msisdn, result.email)
                    }
                    userLogin = null
                    api.notifyAuthenticationSuccess(requestId, result)
                }
            }
        } ?: let {
            // Reached only when body is null, because the let block above ends in Unit and never
            // yields null.
            userLogin = null
            val data = LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE
            data._message = "wrong wt api response, empty response"
            errorCallback(data)
        }
        userLogin = null
    }

    companion object DateHeaderValidator {

        // Rejects responses whose Date header differs from the device clock by more than one day
        fun validate(headers : Map<String, String>?) : LowLevelAuthenticationApiErrorData? {
            // Only a header stored under the exact key date is checked. Without it the response
            // passes.
            headers?.get("date")?.let {
                val timestamp = HttpHeaderParser.parseDateAsEpoch(it)
                // parseDateAsEpoch yields 0 for a date it cannot parse, and that case is treated
                // as having no date, so the response passes.
                if (timestamp != 0L) {
                    // Worked example: a server time 25 hours behind the device gives 90,000,000
                    // ms, which is above the 86,400,000 ms limit and is rejected. A gap of exactly
                    // one day still passes.
                    if ((System.currentTimeMillis() - timestamp).absoluteValue > 86400000L) {
                        val data = LowLevelAuthenticationApiErrorData.MAXIMUMPHONETIMEOFFSETOUTDATED
                        data._message = "date_issue"
                        return data
                    }
                }
            }
            return null
        }
    }
}
