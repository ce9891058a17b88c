package com.orange.smartlife.client.version

import com.squareup.moshi.Json

/**
 * Each constant carries a Json name, "0" to "4" in declaration order.
 */
enum class ApiVersionStatusType {
    @Json(name = "0")
    NO_UPDATE,

    @Json(name = "1")
    MANDATORY_UPDATE,

    @Json(name = "2")
    OPTIONAL_UPDATE,

    @Json(name = "3")
    END_OF_LIFE,

    @Json(name = "4")
    INFORMATIONAL_MESSAGE
}
