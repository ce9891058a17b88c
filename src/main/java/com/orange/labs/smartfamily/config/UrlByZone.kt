/*
 * Pairs a HomeUserOperator zone with a URL; both fields are non-null and required in JSON.
 */
package com.orange.labs.smartfamily.config

import com.orange.smartlife.client.home.HomeUserOperator
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlByZone(val zone: HomeUserOperator, val url: String)
