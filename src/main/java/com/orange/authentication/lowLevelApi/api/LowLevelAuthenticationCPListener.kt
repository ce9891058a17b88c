package com.orange.authentication.lowLevelApi.api

/**
 * Delegate for handling the result of a certificate pinning check.
 */
interface LowLevelAuthenticationCPListener {

    /**
     * Reported through certificatePinningResult. hash and issuer may be null whatever the status
     * is.
     */
    enum class CPStatus {
        CP_EXPECTED,
        CP_TRUST_FAILED,
        CP_NOT_DONE,
        CP_EXCEPTION
    }

    /**
     * Method to be called to indicate that the SSL certificate have been checked.
     * @param status status of the certificate pinning checking.
     * @param hash additional information on the certificate hash which was checked by the low_level-layer. This parameter may be set to null.
     * @param issuer additional information on the issuer of the certificate which was checked by the low_level-layer. This parameter may be set to null.
     */
    fun certificatePinningResult(status: CPStatus, hash: String?, issuer: String?)
}
