/*
 * Asynchronous source of an eligibility status, wrapped in Result2.
 */
package eligibility

import api.client.Result2
import com.orange.smartlife.client.eligibility.EligibilityStatus

interface EligibilityProvider {

    fun checkEligibility(onResult: (Result2<EligibilityStatus>) -> Unit)
}
