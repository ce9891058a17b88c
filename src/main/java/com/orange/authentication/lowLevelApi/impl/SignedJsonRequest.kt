/*
 * Builds the signed GET request that starts a ralviRex authentication and turns its reply into a
 * single JSONObject. The URL carries the query built with sign false. getHeaders rebuilds the
 * query in signing mode and signs it together with the path and a fresh timestamp. The reply body
 * may be a JSON array or a JSON object.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import ralvirex.ApiResponse
import ralvirex.AuthEndpoint
import org.json.JSONArray
import java.util.TreeMap
import org.json.JSONObject

internal class SignedJsonRequest(_params: AuthEndpoint,
                                 listener: Response.Listener<JSONObject>,
                                 errorListener: Response.ErrorListener)
    : JsonObjectRequest(Request.Method.GET, _params.url + "?" + QueryStringBuilder.build(_params, false), null, listener, errorListener) {

    private val params = _params

    companion object QueryStringBuilder {
        fun build(pms: AuthEndpoint, sign: Boolean): String {
            // TreeMap keeps its keys sorted, so the query always lists authnMeanType, login and
            // loginType in that order.
            val paramMap = TreeMap<String, String?>()
            paramMap["authnMeanType"] = "ralviRex"
            paramMap["login"] = pms.login
            paramMap["loginType"] = pms.loginType
            return AuthHelpers.buildQueryString(paramMap, null, sign)
        }
    }

    init {
        setShouldCache(false)
    }

    override fun getHeaders(): Map<String, String> =
            HashMap<String, String>().apply {
                put("Content-Type", "application/json")
                // The timestamp is read once, so the x-timestamp header and the signed string
                // carry the same value. A null timestamp or signature is sent as an empty header.
                val timestamp = AuthHelpers.timestamp
                put("x-timestamp", timestamp ?: "")
                put("User-agent", params.deviceId)
                // The signed text is /path, the signing query and x-timestamp=timestamp, joined by
                // commas, and it is signed together with the url.
                val sig = AuthHelpers.computeSignature("/" + params.path +
                        "," + QueryStringBuilder.build(params, true) +
                        ",x-timestamp=" + timestamp,
                        params.url)
                put("x-signature", sig ?: "")
            }

    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        val apiResponse = ApiResponse(response.data, response.headers)
        var body = JSONObject()
        try {
            // An array body yields its first element, and an empty array leaves an empty object. A
            // body that is not an array is retried as an object, and anything unparsable becomes
            // an empty object.
            apiResponse.body?.let { S ->
                val array = JSONArray(S)
                if (array.length() >= 1) {
                    body = array.get(0) as JSONObject
                }
            }
        } catch (e: org.json.JSONException) {
            try {
                apiResponse.body?.let { S -> body = JSONObject(S) }
            } catch (e: Exception) {
                body = JSONObject()
            }
        }
        // Always reports success, so a body that could not be read reaches the listener as an
        // empty JSONObject.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response))
    }
}
