package com.orange.authentication.lowLevelApi.api

/**
 * The kind of account an identity is, as filtered by the configuration's filter rule. The WT API
 * gives it as the identity's type (uit), which is this list's position.
 */
enum class LowLevelFilterType {
    MOBILE, INTERNET, MERGED, BUSINESS, NSRU;

    companion object {
        fun of(uit: Int): LowLevelFilterType = values().getOrElse(uit) { MERGED }
    }
}
