package com.orange.smartlife.client.didomi

import com.squareup.moshi.JsonClass

/**
 * Serialized as an object with "type", "key" and "secret" string fields.
 */
@JsonClass(generateAdapter = true)
data class DidomiGetAccessTokenParams(val type: String, val key: String, val secret: String)
