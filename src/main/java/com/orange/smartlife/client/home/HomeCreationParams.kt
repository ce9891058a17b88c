/*
 * Request body that nests CreateHomeParams under the required joinUser key.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeCreationParams(
    val joinUser: CreateHomeParams
)
