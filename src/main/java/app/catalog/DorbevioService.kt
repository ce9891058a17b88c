/*
 * Declares callback-based calls for reading, creating, changing and deleting configs and for
 * fetching the catalog. Reads report a Result2. Writes without a success body report an
 * ApiResultWithBody, which may carry a DorbevioApiError on failure. Writes that return data use
 * ResultWithBody with that same error type.
 */
package app.catalog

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

/**
 * Answer of the calls that yield no success body; a failure may carry an error body of type E.
 */
typealias ApiCallback<E> = (ApiResultWithBody<E>) -> Unit

interface DorbevioService {
    fun getConfig(id: String, callback: (Result2<DorbevioUserConfig>) -> Unit)
    fun deleteConfig(id: String, callback: (ApiResultWithBody<DorbevioApiError>) -> Unit)
    fun fetchDeviceConfigs(deviceId: String, callback: (Result2<List<DorbevioUserConfig>>) -> Unit)
    fun fetchCatalog(callback: (Result2<DorbevioCatalog>) -> Unit)
    fun removeConfig(id: String, callback: (ApiResultWithBody<DorbevioApiError>) -> Unit)
    /**
     * Both filters default to null, and the repository's shared list passes neither.
     */
    fun listActivatedSmartuses(name: String? = null, type: DorbevioType? = null, callback: (Result2<List<DorbevioUserConfig>>) -> Unit)
    /**
     * On success the callback gets the resulting DorbevioVersion.
     */
    fun upgradeDorbevio(
        id: String,
        config: RequestedDorbevioUserConfig,
        callback: (ResultWithBody<DorbevioVersion, DorbevioApiError>) -> Unit
    )

    /**
     * Success carries no body, and a failure may carry a DorbevioApiError.
     */
    fun setActivated(
        id: String,
        activated: Boolean,
        callback: (ApiResultWithBody<DorbevioApiError>) -> Unit
    )

    /**
     * On success the callback gets a DorbevioUserConfigId, and on failure it may get a
     * DorbevioApiError.
     */
    fun createConfig(
        config: RequestedDorbevioUserConfig,
        callback: (ResultWithBody<DorbevioUserConfigId, DorbevioApiError>) -> Unit
    )
}
