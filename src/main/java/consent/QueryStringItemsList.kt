package consent

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Internal Data object of [QueryStringStatus] to save consent purposes and vendors
 * we need to send to the web view
 */
data class QueryStringItemsList(
    /* The serialized key must be entered as it's used even if proguard is enabled */
    @SerializedName("enabled")
    val enabledList: JsonArray,
    @SerializedName("disabled")
    val disabledList: JsonArray
) {
    /**
     * Printed inside QueryStringStatus and ConsentQueryString output; the JsonArray values print via
     * their own toString.
     */
    override fun toString(): String = "QueryStringItemsList(enabledList=$enabledList, disabledList=$disabledList)"

}
