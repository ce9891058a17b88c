/*
 * Callback-based contract for RCU operations. Results arrive through onResult rather than as
 * return values, and an implementation may call it at once or later.
 */
package app.rcu

import api.client.ApiResult
import api.client.Result2
import com.orange.smartlife.client.service.RcuOperationParams

interface RcuService {
    fun fetchOperation(onResult: (data: Result2<RcuOperationParams>) -> Unit)
    fun requestStatus(enabled: Boolean, onResult: (result: ApiResult) -> Unit)
    fun checkAvailability(onResult: (result: ApiResult) -> Unit)
    fun checkReachability(onResult: (result: ApiResult) -> Unit)
}
