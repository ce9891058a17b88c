/*
 * Adapts EligibilityApi to EligibilityProvider. It passes only the status of a successful response
 * on to the caller and forwards any error unchanged as a Failure.
 */
package eligibility

import api.client.HeadersProvider
import api.client.Result2
import api.client.ServiceConfig
import api.eligibility.EligibilityApi
import api.eligibility.EligibilityApiFactory
import app.core.LogcatLogger
import com.orange.smartlife.client.eligibility.EligibilityStatus

class ApiEligibilityProvider(private val eligibilityApi: EligibilityApi) : EligibilityProvider {

    /**
     * Builds the API from the service configuration, with logcat logging and the given auth
     * headers.
     */
    constructor(apiConfig: ServiceConfig, authHeaders: HeadersProvider) : this(EligibilityApiFactory.instance.create(apiConfig, LogcatLogger, authHeaders))

    override fun checkEligibility(onResult: (Result2<EligibilityStatus>) -> Unit) {
        eligibilityApi.checkEligibility { result ->
            result.onSuccess { onResult(Result2.Success(it.status)) }
            result.onError { onResult(Result2.Failure(it)) }
        }
    }
}
