package consent

import com.google.gson.annotations.SerializedName

/**
 * Internal data class of [ConsentQueryString] to present a status for a category (like purposes and vendors)
 */
data class QueryStringStatus(
    /* The serialized key must be entered as it's used even if proguard is enabled */
    @SerializedName("consent")
    val consent: QueryStringItemsList,
    @SerializedName("legitimate_interest")
    val legInt: QueryStringItemsList
) {

    /**
     * Field legInt serializes as legitimate_interest; the printed label keeps the Kotlin name.
     */
    override fun toString(): String = "QueryStringStatus(consent=$consent, legInt=$legInt)"
}
