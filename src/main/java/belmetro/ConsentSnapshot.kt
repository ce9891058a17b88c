/*
 * Holds the consents sent inside a sync request: four ConsentStatus values, for purposes and
 * vendors, each with a plain and an _li set, are kept under ConfigKey names. The creation and
 * update dates are kept as ISO strings.
 */
package belmetro

import app.consent.ConsentStatus
import io.didomi.sdk.DateHelper
import java.util.Date
import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Request model for the user's consents
 */
internal class ConsentSnapshot(
    created: Date,
    updated: Date?,
    consentPurposes: ConsentStatus,
    liPurposes: ConsentStatus,
    consentVendors: ConsentStatus,
    liVendors: ConsentStatus,
) {

    @ConfigKey("purposes")
    private val purposes: ConsentStatus = consentPurposes

    @ConfigKey("purposes_li")
    private val purposesLi: ConsentStatus = liPurposes

    @ConfigKey("vendors")
    private val vendors: ConsentStatus = consentVendors

    @ConfigKey("vendors_li")
    private val vendorsLi: ConsentStatus = liVendors

    /**
     * Both dates are converted once, at construction, so the fields hold strings rather than Date
     * objects.
     */
    @ConfigKey("created")
    private val created: String = DateHelper.toISOString(created)

    @ConfigKey("updated")
    private val updated: String = DateHelper.toISOString(updated)
}
