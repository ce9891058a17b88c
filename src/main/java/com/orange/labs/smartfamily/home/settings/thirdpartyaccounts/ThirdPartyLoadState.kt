package com.orange.labs.smartfamily.home.settings.thirdpartyaccounts

/**
 * Names the stages of loading third-party accounts, each shown by ThirdPartyAccountChoiceActivity
 * as a different set of visible views.
 */
enum class ThirdPartyLoadState {
    LOADING,
    NO_THIRD_PARTY_ACCOUNT,
    THIRD_PARTY_ACCOUNTS_LOADED,
    ERROR_WHEN_LOADING_THIRD_PARTY_ACCOUNT
}
