/*
 * Sends a signed form POST to the API and hands the raw reply bytes and headers to the listener
 * without parsing them. The request builds one sorted parameter map from WtParams for both the
 * body (unencoded) and the x-signature header (encoded), with a shared timestamp. The info field
 * starts with a comma-separated list decoded from Base64 constants picked by enforcement type,
 * followed by any extra parameter names. The mode flags decide the credential fields, the wt-cvt
 * value and the optional forceupdate key.
 */
package com.orange.authentication.lowLevelApi.impl

import android.util.Base64
import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import ralvirex.ApiResponse
import ralvirex.WtParams
import java.nio.charset.Charset
import java.util.TreeMap
import kotlin.text.Charsets

/**
 * The listener is kept as a field because the raw Request base class needs deliverResponse
 * overridden to reach it.
 */
class WtApiRequest(
    private val params: WtParams,
    private val listener: Response.Listener<ApiResponse>,
    errorListener: Response.ErrorListener
) :
    Request<ApiResponse>(Request.Method.POST, params.url, errorListener) {

    init {
        setShouldCache(false)
    }

    override fun getBody(): ByteArray {
        return helper.buildParameters(params, encode = false, forSignature = false).toByteArray(Charsets.UTF_8)
    }

    override fun getBodyContentType(): String {
        return "application/x-www-form-urlencoded; charset=UTF-8"
    }

    /**
     * A Cookie header is sent only when params.cookie is non-null.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/x-www-form-urlencoded; charset=UTF-8"
        headers["Accept"] = "application/xml"

        val utils = AuthHelpers
        val timestamp = utils.timestamp
        headers["x-timestamp"] = timestamp ?: ""

        headers["User-agent"] = params.userAgent

        // The signed path follows the login request's layout: "/" + apiPath, the encoded
        // parameters, then ",x-timestamp=" and the same timestamp that was sent as a header.
        val path = "/" + params.apiPath + "," + helper.buildParameters(params, encode = true, forSignature = true) + ",x-timestamp=" + timestamp
        val signature = utils.computeSignature(path, params.url)
        headers["x-signature"] = signature ?: ""

        if (params.cookie != null) {
            headers["Cookie"] = params.cookie!!
        }

        return headers
    }

    /**
     * Every reply that reaches here is reported as a success, with its bytes and headers wrapped
     * unparsed.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<ApiResponse> {
        val data = response.data
        val headers = response.headers
        val apiResponse = ApiResponse(data, headers)
        return Response.success(apiResponse, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: ApiResponse) {
        listener.onResponse(response)
    }

    companion object helper {
        /**
         * The result is one Base64 constant for the enforcement type, a comma, then a common
         * Base64 constant, all decoded with the given charset. A type that matches no branch
         * yields a list that starts with the comma. Any exception is logged and whatever was
         * appended so far is returned.
         */
        private fun buildDefaultParam(charsetName: String, type: LowLevelEnforcementType): String {
            val buffer = StringBuffer()

            try {
                val charset = Charset.forName(charsetName)

                if (type == LowLevelEnforcementType.none) buffer.append(String(Base64.decode("dG9rZW5TREssaGFzaFNESyxjb29zZXMsbXNpc2RuLHVsbyxwdWxv".toByteArray(Charset.forName(charsetName)), Base64.DEFAULT), charset))
                else if (type == LowLevelEnforcementType.enforcednocookie) buffer.append(String(Base64.decode("aGFzaFNESyxtc2lzZG4sdWxv".toByteArray(Charset.forName(charsetName)), Base64.DEFAULT), charset))
                else if (type == LowLevelEnforcementType.enforcedwithcookie) buffer.append(String(Base64.decode("aGFzaFNESyxjb29zZXMsbXNpc2RuLHVsbw==".toByteArray(Charset.forName(charsetName)), Base64.DEFAULT), charset))

                buffer.append(",")

                buffer.append(String(Base64.decode("dWlwLHVpdCxzYXUsbWNvLGxhbmcsbXNz".toByteArray(Charset.forName(charsetName)), Base64.DEFAULT), charset))
            } catch (e: Exception) {
                Log.e("WtApiRequest", "unable to get default parameter")
            }

            return buffer.toString()
        }

        /**
         * The TreeMap keeps the keys sorted, so the body and the signature list them in the same
         * order. charset is sent as "utf-8", and wt-mco wraps the value as "MCO=<mco>".
         */
        fun buildParameters(pms: WtParams, encode: Boolean, forSignature: Boolean): String {
            val excludedParameters = arrayListOf<String>()
            val parameters = TreeMap<String, String?>()


            val charset = "UTF-8"

            var info = buildDefaultParam(charset, pms.enforcementType)

            parameters["serv"] = pms.serviceId

            val extraParameters = pms.extraParameters
            if (extraParameters != null && extraParameters.size > 0) {
                val strBuffer = StringBuffer(info)
                extraParameters.forEach {
                    strBuffer.append(",")
                    strBuffer.append(it)
                }

                info = strBuffer.toString()
            }

            // This wt-cvt=4 lasts only when skipCvt is true; otherwise the block below overwrites
            // it.
            if (pms.tokenSdk != null) {
                parameters["tokenSDK"] = pms.tokenSdk
                parameters["wt-cvt"] = "4"
            }

            parameters["info"] = info
            parameters["charset"] = charset.lowercase()

            parameters["wt-mco"] = "MCO=${pms.mco}"

            // msisdn takes priority over email, and wt-checkpwd is added, with an empty value,
            // only when one of them put a password.
            if (pms.authMode.withPassword) {
                if (pms.msisdn != null) {
                    parameters["wt-msisdn"] = pms.msisdn
                    parameters["wt-pwd"] = pms.password
                } else if (pms.email != null) {
                    parameters["wt-email"] = pms.email
                    parameters["wt-pwd"] = pms.password
                }

                if (parameters.containsKey("wt-pwd")) parameters["wt-checkpwd"] = ""
            }


            if (pms.authMode.withIdCollection) {
                parameters["wt-idcoll"] = "yes"
            }

            // With adaptCvtToMode, id collection gives "2", no password gives "1", and otherwise
            // "4" stays, e.g. password without id collection gives "4". Without adapting, the
            // value is always "1".
            if (!pms.skipCvt) {
                var wtcvt = "4"
                if (pms.adaptCvtToMode) {
                    if (pms.authMode.withIdCollection) wtcvt = "2"
                    else if (!pms.authMode.withPassword) wtcvt = "1"
                } else {
                    wtcvt = "1"
                }

                parameters["wt-cvt"] = wtcvt
            }

            // forceupdate is always passed in the excluded list to buildQueryString, and it is
            // added with a null value only when forceUpdate is set.
            excludedParameters.add("forceupdate")

            if (pms.forceUpdate) {
                parameters["forceupdate"] = null
            }


            return AuthHelpers.buildQueryString(parameters, null, encode, excludedParameters)
        }


        /**
         * The list for enforcement none is split on commas and trailing empty items are dropped,
         * e.g. "a,b,," gives [a, b]. An empty string gives an empty list because no item is
         * non-empty.
         */
        fun getDefaultParamNames(): ArrayList<String> {
            val defaultParam = buildDefaultParam("UTF-8", LowLevelEnforcementType.none)

            val defaultParameters = (Regex(",").split(defaultParam, 0)).run {
                val lastNotEmptyIndex = indexOfLast { it.isNotEmpty() }
                if (lastNotEmptyIndex != -1) {
                    subList(0, lastNotEmptyIndex + 1)
                } else {
                    emptyList()
                }
            }


            return arrayListOf<String>().also { it.addAll(defaultParameters) }

        }
    }
}
