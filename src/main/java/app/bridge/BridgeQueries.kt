/*
 * Two callback bridge queries, each reporting one ApiResult to onResult.
 */
package app.bridge

import api.client.ApiResult

interface BridgeQueries {
    fun queryStatus(onResult : (result : ApiResult) -> Unit)
    fun queryDetails(onResult : (result : ApiResult) -> Unit)
}
