package consent

import com.google.gson.annotations.SerializedName

/**
 * As part of [ConsentQueryString] we need to provide the consent type and source (from mobile application)
 */
data class QueryStringSource(
    /* The serialized key must be entered as it's used even if proguard is enabled */
    @SerializedName("type")
    val type: String,
    @SerializedName("domain")
    val domain: String?
) {

    /**
     * From ConsentQueryString, type is always "app"; domain may be null and prints as null.
     */
    override fun toString(): String = "QueryStringSource(type=$type, domain=$domain)"

}
