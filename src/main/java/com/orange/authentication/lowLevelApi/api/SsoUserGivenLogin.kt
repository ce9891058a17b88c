package com.orange.authentication.lowLevelApi.api

/**
 * A login stored in the SSO store, with the additional information kept for it.
 */
class SsoUserGivenLogin(val userGivenLogin: String, val additionalInfo: String?)
