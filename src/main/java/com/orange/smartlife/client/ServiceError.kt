/*
 * Lists the kinds of service failure; Moshi generates no adapter for this enum.
 */
package com.orange.smartlife.client

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ServiceError {
    UNKNOWN,
    NO_CONNECTIVITY,
    NETWORK_ERROR,
    INVALID_INPUT,
    SERVICE_UNAVAILABLE,
    UNAUTHORIZED,

    CONFLICT,
    BAD_GATEWAY,
    NOT_FOUND, UNPROCESSABLE_ENTITY
}
