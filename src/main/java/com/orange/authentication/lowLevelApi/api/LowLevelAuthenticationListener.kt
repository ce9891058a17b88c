/*
 * Callback for one authentication request, told success or failure by its request id.
 */
package com.orange.authentication.lowLevelApi.api

interface LowLevelAuthenticationListener {
    fun onAuthenticationSuccess(requestId: String)
    fun onAuthenticationFailure(requestId: String, errorData: LowLevelAuthenticationApiErrorData)
}
