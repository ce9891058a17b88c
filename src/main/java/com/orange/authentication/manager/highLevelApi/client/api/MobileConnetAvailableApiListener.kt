package com.orange.authentication.manager.highLevelApi.client.api

import com.orange.authentication.manager.ui.fragment.RalviRexFragment

/**
 * Told how the Mobile Connect availability check and authentication go.
 */
interface MobileConnetAvailableApiListener {
    fun started()
    fun authentError(visibilityData: RalviRexFragment.VisibilityData)
    fun available(displayName: String)
    fun unavailable(err: ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData)
}
