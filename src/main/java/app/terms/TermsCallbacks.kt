/*
 * Asynchronous terms-of-service operations, each reporting its outcome once through the given
 * callback.
 */
package app.terms

import api.client.ApiResult
import api.client.Result2
import com.orange.smartlife.client.cgu.CGU

interface TermsCallbacks {

    fun fetchStatus(onResult: (Result2<CGU>) -> Unit)

    fun acceptTerms(onResult: (ApiResult) -> Unit)

    fun fetchMandatoryStatus(onResult: (Result2<CGU>) -> Unit)

    fun revokeTerms(onResult: (ApiResult) -> Unit)

}
