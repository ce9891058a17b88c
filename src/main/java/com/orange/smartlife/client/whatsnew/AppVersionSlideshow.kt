/*
 * Pairs a version string with its ordered list of slides.
 */
package com.orange.smartlife.client.whatsnew

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionSlideshow(val version: String, val slides: List<Slide>)
