/*
 * Defines the callback-style contract for Dorbevio user configs: get, list, create, update, reset,
 * enable or disable, and delete, plus reading the status catalog. Every method hands its outcome
 * to onResult instead of returning it. Read calls use Result2, while write calls use result types
 * that can carry a DorbevioApiError body on failure.
 */
package app.mivario

import api.client.ApiResultWithBody
import api.client.Result2
import api.client.ResultWithBody
import app.automation.rules.DorbevioCatalog
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioUserConfigId
import com.orange.smartlife.client.dorbevio.DorbevioVersion

interface DorbevioService {
    fun getUserConfig(dorbevioUserConfigId: String, onResult: (Result2<DorbevioUserConfig>) -> Unit)
    /**
     * Delete, reset and enable yield no success payload. A failure may carry a DorbevioApiError
     * body.
     */
    fun deleteUserConfig(dorbevioUserConfigId: String, onResult: (ApiResultWithBody<DorbevioApiError>) -> Unit)
    /**
     * Callers must cope with onResult running before this call returns, as happens in
     * DorbevioApiClient.
     */
    fun getStatus(onResult: (Result2<DorbevioCatalog>) -> Unit)
    fun resetUserConfig(dorbevioUserConfigId: String, onResult: (ApiResultWithBody<DorbevioApiError>) -> Unit)
    /**
     * Either filter may be null, and an implementation receives it unchanged.
     */
    fun listUserConfigs(dorbevioUserName: String?, dorbevioType: DorbevioType?, onResult: (Result2<List<DorbevioUserConfig>>) -> Unit)
    /**
     * On success, update yields the new DorbevioVersion, and create yields the new id.
     */
    fun updateUserConfig(dorbevioUserConfigId: String, requestedDorbevioUserConfig: RequestedDorbevioUserConfig, onResult: (ResultWithBody<DorbevioVersion, DorbevioApiError>) -> Unit)
    /**
     * enabled selects the state to set, and the outcome has the same shape as delete and reset.
     */
    fun setUserConfigEnabled(dorbevioUserConfigId: String, enabled: Boolean, onResult: (ApiResultWithBody<DorbevioApiError>) -> Unit)
    fun createUserConfig(requestedDorbevioUserConfig: RequestedDorbevioUserConfig, onResult: (ResultWithBody<DorbevioUserConfigId, DorbevioApiError>) -> Unit)
}
