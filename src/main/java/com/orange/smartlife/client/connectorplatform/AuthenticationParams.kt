/*
 * Carries a required code and an optional auth_url that defaults to null.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationParams(
    val code: String,
    val auth_url: String? = null,
)
