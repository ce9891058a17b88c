/*
 * Holds an operation name and a path, both required by its Moshi adapter.
 */
package com.orange.smartlife.client

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSpec(
    val operation: String,
    val path: String
)
