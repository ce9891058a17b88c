/*
 * Sends the JSON login call as a Volley POST with a form-encoded body and signed headers, and adds
 * request-side fields to the parsed reply. The body and the signature both come from
 * buildParameters, which uses a TreeMap, so the keys appear in the same sorted order in each; only
 * the encode flag differs. The listener receives the server JSON enriched with location,
 * givenLogin and long. Caching is turned off in init.
 */
package com.orange.authentication.lowLevelApi.impl

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import ralvirex.AuthRequest
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.TreeMap
import kotlin.text.Charsets

class JsonLoginRequest(
    private val params: AuthRequest,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
        Request.Method.POST,
        params.url,
        null,
        listener,
    errorListener
    ) {

    init {
        setShouldCache(false)
    }

    /**
     * The body uses the unencoded parameter string, and the signed path uses the encoded one.
     */
    override fun getBody(): ByteArray {
        return helper.buildParameters(params, encode = false).toByteArray(Charsets.UTF_8)
    }

    override fun getBodyContentType(): String {
        return "application/x-www-form-urlencoded; charset=UTF-8"
    }

    /**
     * The timestamp is read once, so the x-timestamp header and the signed path carry the same
     * value.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/x-www-form-urlencoded; charset=UTF-8"
        headers["Accept"] = "application/json"

        val utils = AuthHelpers
        val timestamp = utils.timestamp
        headers["x-timestamp"] = timestamp ?: ""

        headers["User-agent"] = params.deviceId

        // The signed string is "/" + authenticatePath + "," + encoded parameters + ",x-timestamp="
        // + timestamp, and the request URL is passed alongside.
        val path = "/" + params.authenticatePath + "," + helper.buildParameters(params, encode = true) + ",x-timestamp=" + timestamp
        val signature = utils.computeSignature(path, params.url)
        headers["x-signature"] = signature ?: ""

        return headers
    }

    /**
     * A null response or body becomes an empty string, which fails JSON parsing and is returned as
     * a ParseError.
     */
    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        try {
            val json = JSONObject(String(response?.data ?: ByteArray(0), Charset.forName("utf-8")))
            //fill with custom attributes
            json.put("location", response?.headers?.get("location") ?: "")
            json.put("givenLogin", params.givenLogin)
            json.put("long", params.longSession)

            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(e))
        } catch (je: JSONException) {
            return Response.error(ParseError(je))
        }
    }

    companion object helper {
        /**
         * info is requestedFields followed by each extra parameter joined with commas, e.g. "a,b"
         * plus ["c"] gives "a,b,c". An empty extras list leaves info unchanged. openSession=true
         * is added only for enforcednocookie.
         */
        fun buildParameters(pms: AuthRequest, encode: Boolean): String {
            val parameters = TreeMap<String, String?>()
            parameters["login"] = pms.requestLogin
            parameters["loginType"] = pms.loginType
            parameters["sessionType"] = pms.cookieMode
            parameters["service"] = pms.serviceId

            var info = pms.requestedFields
            pms.extraParams?.let {
                if (it.isNotEmpty()) {
                    val strBuffer = StringBuffer(info)
                    it.forEach {
                        strBuffer.append(",")
                        strBuffer.append(it)
                    }

                    info = strBuffer.toString()
                }
            }
            parameters["info"] = info

            if (pms.enforcement == LowLevelEnforcementType.enforcednocookie) {
                parameters["openSession"] = "true"
            }

            return AuthHelpers.buildQueryString(parameters, null, encode)
        }
    }
}
