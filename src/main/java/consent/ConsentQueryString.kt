/*
 * Builds the payload a consent web view receives, with Gson field names fixed by @SerializedName.
 * Callers use the flat constructor, whose eight JsonArrays are grouped into purposes and vendors.
 * Each of those is split into consent and legitimate-interest lists, and each list into enabled
 * and disabled ids. The domain is wrapped in a source of type "app", and action is left at its
 * default.
 */
package consent

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Data object to be sent to web view in Consent Request.
 * These data include the list of items to enable or disable
 */

data class ConsentQueryString private constructor(
    @SerializedName("purposes") val purposes: QueryStringStatus,
    @SerializedName("vendors") val vendors: QueryStringStatus,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("created") val created: String,
    @SerializedName("updated") val updated: String,
    @SerializedName("source") val source: QueryStringSource,
    @SerializedName("action") val action: String = "webview"
) {

    /**
     * The arguments pair up in order: purpose ids form purposes.consent and the purpose LegInt ids
     * form purposes.legInt, and vendors follow the same pattern. Since every id argument is a
     * JsonArray, swapping two of them still compiles.
     */
    constructor(
        enabledPurposeIds: JsonArray,
        disabledPurposeIds: JsonArray,
        enabledPurposeLegIntIds: JsonArray,
        disabledPurposeLegIntIds: JsonArray,
        enabledVendorIds: JsonArray,
        disabledVendorIds: JsonArray,
        enabledVendorLegIntIds: JsonArray,
        disabledVendorLegIntIds: JsonArray,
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
     * The printed label is QueryStringForWebView, not the class name, so a log search for
     * ConsentQueryString finds nothing. Nested parts print through their own toString overrides.
     */
    override fun toString(): String {
        return "QueryStringForWebView(purposes=$purposes, vendors=$vendors, userId=$userId, created=$created, updated=$updated, source=$source, action=$action)"
    }
}
