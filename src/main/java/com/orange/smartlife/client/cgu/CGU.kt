/*
 * Holds a CGUStatus plus optional Base64-encoded HTML read from the htmlContent key;
 * decodeHtmlContent returns the decoded text, or an empty string when there is none.
 */
package com.orange.smartlife.client.cgu

import android.util.Base64
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CGU(
    val status: CGUStatus,
    @Json(name = "htmlContent")
    val base64HtlmContent: String?
) {
    fun decodeHtmlContent(): String {
        if (base64HtlmContent == null) return ""
        return String(Base64.decode(base64HtlmContent, 0))
    }
}
