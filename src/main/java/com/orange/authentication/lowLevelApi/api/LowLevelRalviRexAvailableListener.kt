package com.orange.authentication.lowLevelApi.api

/**
 * Told how the Mobile Connect (RalviRex) availability check and authentication go.
 */
interface LowLevelRalviRexAvailableListener {
    fun onRalviRexAvailable(id: String, url: String)
    fun onRalviRexUnAvailable(id: String, errorData: LowLevelRalviRexErrorData)
    fun onRalviRexAuthentStart(msisdn: String, pollingData: LowLeveLRalviRexPollingData)
    fun onRalviRexAuthentError(id: String, errorData: LowLevelRalviRexErrorData)
}
