package com.orange.smartlife.client.dorbevio

import com.squareup.moshi.JsonClass

/**
 * Moshi finds the generated adapter by the name DorbevioVersionJsonAdapter in this package, so
 * renaming either class breaks the lookup.
 */
@JsonClass(generateAdapter = true)
data class DorbevioVersion(
        val version: Int
)
