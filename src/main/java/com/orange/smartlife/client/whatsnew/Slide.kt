/*
 * Slide with a required title and text plus an optional image URL.
 */
package com.orange.smartlife.client.whatsnew

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slide(val imageURL: String?, val title: String, val text: String)
