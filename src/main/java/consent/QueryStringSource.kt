package consent

import u8.c_2

/**
 * As part of [ConsentQueryString] we need to provide the consent type and source (from mobile application)
 */
data class QueryStringSource(
    /* The serialized key must be entered as it's used even if proguard is enabled */
    @c_2("type")
    val type: String,
    @c_2("domain")
    val domain: String?
) {

    /**
     * From ConsentQueryString, type is always "app"; domain may be null and prints as null.
     */
    override fun toString(): String = "QueryStringSource(type=$type, domain=$domain)"

}
