package consent

import t8.e_2
import u8.c_2

/**
 * Internal Data object of [QueryStringStatus] to save consent purposes and vendors
 * we need to send to the web view
 */
data class QueryStringItemsList(
    /* The serialized key must be entered as it's used even if proguard is enabled */
    @c_2("enabled")
    val enabledList: e_2,
    @c_2("disabled")
    val disabledList: e_2
) {
    /**
     * Printed inside QueryStringStatus and ConsentQueryString output; the e_2 values print via
     * their own toString.
     */
    override fun toString(): String = "QueryStringItemsList(enabledList=$enabledList, disabledList=$disabledList)"

}
