/*
 * Holds a video record's identifier and date, both non-null.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class VideoRecord (
        val id: String,
        val date: Date,
)
