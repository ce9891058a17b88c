/*
 * Answers RcuService calls locally, without a server. fetchOperation and requestStatus reply
 * through BaseDeviceService.delayResponse, while checkAvailability and checkReachability call
 * onResult with Completed directly on the caller's thread.
 */
package app.rcu

import android.content.Context
import api.client.ApiResult
import api.client.Result2
import client.BaseDeviceService
import com.orange.smartlife.client.service.RcuOperationParams

class LocalRcuService(context: Context) : BaseDeviceService(context), RcuService {

    /**
     * This always posts fixed parameters with enabled = true.
     */
    override fun fetchOperation(onResult: (data: Result2<RcuOperationParams>) -> Unit) {
        delayResponse(
            onResult = onResult,
            data = RcuOperationParams(enabled = true)
        )
    }

    /**
     * The enabled argument is ignored, so later fetchOperation calls still report enabled = true.
     */
    override fun requestStatus(enabled: Boolean, onResult: (result: ApiResult) -> Unit) = delayResponse(onResult)

    override fun checkAvailability(onResult: (result: ApiResult) -> Unit) = onResult(
        ApiResult.Completed
    )

    override fun checkReachability(onResult: (result: ApiResult) -> Unit) = onResult(
        ApiResult.Completed
    )
}
