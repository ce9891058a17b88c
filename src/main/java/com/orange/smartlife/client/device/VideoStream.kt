/*
 * Serializable holder for a video stream URI and two expiry values.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class VideoStream (
        val uri: String,
        val uriExpiresIn: Long,
        val expiresIn: Long
) : Serializable
