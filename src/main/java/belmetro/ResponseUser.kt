package belmetro

import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Represents the user in response json
 */
internal data class ResponseUser(
    @ConfigKey("token")
    var token: ResponseToken? = null,
)
