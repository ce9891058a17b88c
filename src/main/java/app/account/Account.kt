package app.account

/**
 * A stored account as listed on the account screens.
 */
data class Account(
    val login: String,
    val hasFingerprint: Int,
    val eligible: Boolean,
    val displayName: String? = null,
) {
    var isSelected: Boolean = false
    var isConnected: Boolean = false
    var isExpanded: Boolean = false
    var autoConnect: Boolean = false

    /** The additional information stored with the identity. */
    val info: String? get() = displayName

    /** The account row's texts. */
    val title: String get() = login
    val subtitle: String? get() = info
}
