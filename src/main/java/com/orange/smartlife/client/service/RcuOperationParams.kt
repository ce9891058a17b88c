/*
 * Holds one required enabled flag, which Moshi reads and writes as a JSON object.
 */
package com.orange.smartlife.client.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RcuOperationParams(
    val enabled: Boolean
)
