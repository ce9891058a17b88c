package ralvirex

import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.VolleyError
import com.orange.authentication.lowLevelApi.impl.AuthHelpers

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

// Method 0 is GET
class RalviRexRequest(private val params: RequestParams, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : s2.k_2(0, params.url, null, listener, errorListener) {

    init{
    m0(false)
    }

    /**
     * A new map is built on every call, so each call gets a fresh timestamp and signature.
     */
    override fun L(): MutableMap<String, String> {
        val headers = HashMap<String, String>()

        headers["Content-Type"] = "application/x-www-form-urlencoded; charset=UTF-8"
        headers["Accept"] = "application/json"

        // Authentication
        val utils = AuthHelpers.utils
        // The timestamp is read once so the header and the signed string carry the same value;
        // when null, the header is empty while the signed string holds the text "null".
        val timestamp = utils.timestamp
        headers["x-timestamp"] = timestamp ?: ""

        headers["User-agent"] = params.deviceId
        // Signs "/" + path + ",x-timestamp=" + timestamp, e.g. path "v2/x" and timestamp "123"
        // give "/v2/x,x-timestamp=123"; a null signature sends an empty header.
        headers["x-signature"] = utils.computeSignature("/${params.path},x-timestamp=$timestamp", params.url) ?: ""

        return headers
    }

    override  fun e0(volleyError: VolleyError?): VolleyError {
        return super.e0(volleyError)
    }

    override fun f0(response: r2.b_2?): Response<JSONObject> {
        try {
            // A null response or body becomes an empty string, which JSONObject rejects, ending as
            // a ParseError.
            val jsonString = String(response?.b?: ByteArray(0),Charset.forName("utf-8"))
            val jsonObject = JSONObject(jsonString)
            // The value under key "location" is added to the JSON, or an empty string when
            // missing.
            val location = response?.c?.get("location")?: ""

            jsonObject.put("location", location)

            return Response.success(jsonObject, s2.g_2.e(response))
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(response))
        } catch (e: JSONException) {
            return Response.error(ParseError(response))
        } catch (e: Exception) {
            // Any other exception is also reported as a ParseError.
            return Response.error(ParseError(response))
        }

    }

    override  fun x(response: JSONObject?) {
        super.x(response)

    }

    override  fun u(volleyError: VolleyError?) {
        super.u(volleyError)
    }
}
