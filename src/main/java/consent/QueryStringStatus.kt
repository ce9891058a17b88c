package consent

import u8.c_2

/**
 * Internal data class of [ConsentQueryString] to present a status for a category (like purposes and vendors)
 */
data class QueryStringStatus(
    /* The serialized key must be entered as it's used even if proguard is enabled */
    @c_2("consent")
    val consent: QueryStringItemsList,
    @c_2("legitimate_interest")
    val legInt: QueryStringItemsList
) {

    /**
     * Field legInt serializes as legitimate_interest; the printed label keeps the Kotlin name.
     */
    override fun toString(): String = "QueryStringStatus(consent=$consent, legInt=$legInt)"
}
