/*
 * Serializable holder for a recording's stream URI, an expiry value and a start time.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VideoRecordStream (
        val uri: String,
        val uriExpiresIn: Long,
        val startTime: Long
) : Serializable
