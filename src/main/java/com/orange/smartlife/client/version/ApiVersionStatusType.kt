package com.orange.smartlife.client.version

import pg.b_2

/**
 * Each constant carries a b_2 name, "0" to "4" in declaration order.
 */
enum class ApiVersionStatusType {
    @b_2(name = "0")
    NO_UPDATE,

    @b_2(name = "1")
    MANDATORY_UPDATE,

    @b_2(name = "2")
    OPTIONAL_UPDATE,

    @b_2(name = "3")
    END_OF_LIFE,

    @b_2(name = "4")
    INFORMATIONAL_MESSAGE
}
