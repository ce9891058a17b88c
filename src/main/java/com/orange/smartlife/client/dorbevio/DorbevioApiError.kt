/*
 * Error response body with a numeric code and optional text fields, mapped by a Moshi-generated
 * adapter.
 */
package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioApiError(val code: Int, val message: String = "", val description: String?, val infoURL: String?, val details: String?, val cause: String?, val rootCause: String?)
