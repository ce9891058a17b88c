package belmetro

import app.consent.ConsentStatus
import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Represents the consent in response json
 */
internal data class ResponseConsents(
    @ConfigKey("purposes")
    var consentPurposes: ConsentStatus? = null,

    @ConfigKey("purposes_li")
    var liPurposes: ConsentStatus? = null,

    @ConfigKey("vendors")
    var consentVendors: ConsentStatus? = null,

    @ConfigKey("vendors_li")
    var liVendors: ConsentStatus? = null
)
