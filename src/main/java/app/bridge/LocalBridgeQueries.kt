package app.bridge

import android.content.Context
import api.client.ApiResult
import client.BaseDeviceService

class LocalBridgeQueries(context : Context) : BaseDeviceService(context), BridgeQueries {
    /**
     * Neither method queries a bridge. Both answer through delayResponse from BaseDeviceService.
     */
    override fun queryStatus(onResult : (result : ApiResult) -> Unit) {
        delayResponse(onResult)
    }

    override fun queryDetails(onResult : (result : ApiResult) -> Unit) {
        delayResponse(onResult)
    }
}
