package com.orange.authentication.manager.highLevelApi.client.api

import com.orange.authentication.lowLevelApi.api.LowLevelFilterType
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType.BUSINESS as B
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType.INTERNET as I
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType.MERGED as M
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType.MOBILE as MO
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType.NSRU as N

/**
 * Which kinds of account may sign in; a rule is recognised by its filter types (NO_RULE: none
 * given, every account kept; NONE: every kind listed).
 */
enum class ClientAuthenticationApiFilterRule(val filterTypes: Array<LowLevelFilterType>) {
    NO_RULE(arrayOf()),
    BUSINESS(arrayOf(B)),
    INTERNET_OR_MERGED(arrayOf(I, M)),
    INTERNET_OR_MERGED_NSRU(arrayOf(I, M, N)),
    MOBILE_OR_INTERNET_OR_MERGED(arrayOf(MO, I, M)),
    MOBILE_OR_INTERNET_OR_MERGED_NSRU(arrayOf(MO, I, M, N)),
    MOBILE_OR_MERGED(arrayOf(MO, M)),
    NSRU(arrayOf(N)),
    NONE(arrayOf(MO, I, M, B, N))
}
