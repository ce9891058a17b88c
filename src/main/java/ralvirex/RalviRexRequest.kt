/*
 * Sends a Volley GET to the URL held in RequestParams and returns the reply as a JSONObject.
 * Headers are built fresh on each call: a timestamp, the user-agent, and a signature computed from
 * the path and that timestamp. The body is read as UTF-8 JSON and the location header is copied
 * into it. Any failure while parsing ends as a ParseError.
 */
package ralvirex

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest
import com.orange.authentication.lowLevelApi.impl.AuthHelpers

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

// Method 0 is GET
class RalviRexRequest(private val params: RequestParams, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(0, params.url, null, listener, errorListener) {

    init{
    // With caching off, every request goes to the network and never gets a stored reply.
    setShouldCache(false)
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()

        headers["Content-Type"] = "application/x-www-form-urlencoded; charset=UTF-8"
        headers["Accept"] = "application/json"

        // Authentication
        val utils = AuthHelpers
        // The timestamp is read only once, so the x-timestamp header and the signed string carry
        // the same value.
        val timestamp = utils.timestamp
        headers["x-timestamp"] = timestamp ?: ""

        headers["User-agent"] = params.deviceId
        headers["x-signature"] = utils.computeSignature("/${params.path},x-timestamp=$timestamp", params.url) ?: ""

        return headers
    }

    override  fun parseNetworkError(volleyError: VolleyError?): VolleyError {
        return super.parseNetworkError(volleyError)
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        try {
            // A missing body becomes an empty string, which JSONObject rejects, so that case ends
            // as a ParseError.
            val jsonString = String(response?.data?: ByteArray(0),Charset.forName("utf-8"))
            val jsonObject = JSONObject(jsonString)
            // The header is looked up under the lowercase key "location". When it is absent, the
            // location field is set to an empty string.
            val location = response?.headers?.get("location")?: ""

            jsonObject.put("location", location)

            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(response))
        } catch (e: JSONException) {
            return Response.error(ParseError(response))
        } catch (e: Exception) {
            return Response.error(ParseError(response))
        }

    }

    override  fun deliverResponse(response: JSONObject?) {
        super.deliverResponse(response)

    }

    override  fun deliverError(volleyError: VolleyError?) {
        super.deliverError(volleyError)
    }
}
