/*
 * Eligibility check whose outcome reaches onResult as a Result2, not a return value.
 */
package api.eligibility

import api.client.Result2
import com.orange.smartlife.client.eligibility.GetEligibilityResult

interface EligibilityApi {
    fun checkEligibility(onResult: (Result2<GetEligibilityResult>) -> Unit)
}
