/*
 * Callback contract for starting and checking Hue bridge pairing, where results arrive through
 * onResult rather than a return value.
 */
package hue

import api.client.ApiResult

interface HueBridgeService {

    fun startPairing(onResult: ((ApiResult) -> Unit))

    fun checkPairing(onResult: ((ApiResult) -> Unit))

}
