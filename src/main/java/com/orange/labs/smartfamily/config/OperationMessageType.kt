/*
 * Lists the two message kinds, with their JSON spellings given explicitly by @Json.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.Json

enum class OperationMessageType {
    @Json(name = "INFO")
    INFO,
    @Json(name = "ERROR")
    ERROR
}
