/*
 * A version-check status: a required status type plus four optional strings, converted with Moshi.
 */
package com.orange.smartlife.client.version

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiVersionStatus(
    val type: ApiVersionStatusType,
    val content: String?,
    val store: String?,
    val backup: String?,
    val version: String?
)
