/*
 * Holds one required token string; Moshi generates its JSON adapter.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTokenParams(val token: String)
