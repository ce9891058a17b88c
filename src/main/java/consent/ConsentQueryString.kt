package consent

import t8.e_2
import u8.c_2

/**
 * Data object to be sent to web view in Consent Request.
 * These data include the list of items to enable or disable
 */

data class ConsentQueryString private constructor(
    @c_2("purposes") val purposes: QueryStringStatus,
    @c_2("vendors") val vendors: QueryStringStatus,
    @c_2("user_id") val userId: String?,
    @c_2("created") val created: String,
    @c_2("updated") val updated: String,
    @c_2("source") val source: QueryStringSource,
    @c_2("action") val action: String = "webview"
) {

    /**
     * Builds the nested form from eight flat lists: enabledPurposeIds goes to
     * purposes.consent.enabled, disabledVendorLegIntIds to vendors.legitimate_interest.disabled.
     * Source type is always "app" and action keeps its default "webview".
     */
    constructor(
        enabledPurposeIds: e_2,
        disabledPurposeIds: e_2,
        enabledPurposeLegIntIds: e_2,
        disabledPurposeLegIntIds: e_2,
        enabledVendorIds: e_2,
        disabledVendorIds: e_2,
        enabledVendorLegIntIds: e_2,
        disabledVendorLegIntIds: e_2,
        userId: String?,
        created: String,
        updated: String,
        domain: String?
    ) : this(
        purposes = QueryStringStatus(
            consent = QueryStringItemsList(enabledPurposeIds, disabledPurposeIds),
            legInt = QueryStringItemsList(enabledPurposeLegIntIds, disabledPurposeLegIntIds)
        ), vendors = QueryStringStatus(
            consent = QueryStringItemsList(enabledVendorIds, disabledVendorIds),
            legInt = QueryStringItemsList(enabledVendorLegIntIds, disabledVendorLegIntIds)
        ), userId = userId, created = created, updated = updated, source = QueryStringSource(
            domain = domain,
            type = "app"
        )
    )

    /**
     * Prints every field, including the nested lists, under the label QueryStringForWebView.
     */
    override fun toString(): String {
        return "QueryStringForWebView(purposes=$purposes, vendors=$vendors, userId=$userId, created=$created, updated=$updated, source=$source, action=$action)"
    }
}
