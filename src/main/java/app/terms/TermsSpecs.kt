/*
 * Method and path keys, one per TermsService call, that the repository passes to select when
 * choosing a client.
 */
package app.terms

import com.orange.smartlife.client.ApiSpec

internal object TermsSpecs {
    val statusSpec = ApiSpec("GET", "/termsofservice/status")
    val mandatoryStatusSpec = ApiSpec("GET", "/termsofservice/status?tosMandatory=true")
    val acceptSpec = ApiSpec("POST", "/termsofservice/accept")
    val revokeSpec = ApiSpec("POST", "/termsofservice/revoke")
}
