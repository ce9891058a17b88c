package eligibility

import android.content.Context
import api.client.Result2
import client.BaseDeviceService
import com.orange.smartlife.client.eligibility.EligibilityStatus

/**
 * Always reports ELIGIBLE. Delivery of the result is left to delayResponse.
 */
class EligibleStubProvider(
    context: Context
) : BaseDeviceService(context), EligibilityProvider {

    override fun checkEligibility(onResult: (Result2<EligibilityStatus>) -> Unit) {
        delayResponse(onResult, EligibilityStatus.ELIGIBLE)
    }
}
