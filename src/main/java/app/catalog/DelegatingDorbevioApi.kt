/*
 * Implements DorbevioService by handing every call to a DorbevioApi client, built either by the
 * caller or by the secondary constructor. Each override calls exactly one client method and passes
 * its callback through untouched, so results, errors and callback threading all come from the
 * client. It keeps no state of its own.
 */
package app.catalog

import api.client.HeadersProvider
import api.client.Result2
import api.client.ResultWithBody
import api.client.ServiceConfig
import app.automation.rules.DorbevioCatalog
import app.core.LogcatLogger
import app.mivario.DorbevioService as DorbevioApi
import app.mivario.DorbevioApiClient
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioType.DEVICE_AUTOMATION
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioUserConfigId
import com.orange.smartlife.client.dorbevio.DorbevioVersion

/**
 * Forwards each DorbevioService call unchanged to DorbevioApi; only the method names differ.
 */
class DelegatingDorbevioApi(
    private val dorbevioApi: DorbevioApi
) : DorbevioService {
    /**
     * Builds the client from the service config and auth header provider, and routes its logging
     * through LogcatLogger.
     */
    constructor(apiConfig: ServiceConfig, authHeaders: HeadersProvider) : this(
        DorbevioApiClient.create(
            apiConfig,
            LogcatLogger,
            authHeaders
        )
    )

    /**
     * The nullable button id and type go to the client as they are, so this method adds no
     * filtering of its own.
     */
    override fun listActivatedSmartuses(
        buttonId: String?,
        type: DorbevioType?,
        onResult: (Result2<List<DorbevioUserConfig>>) -> Unit
    ) {
        dorbevioApi.listUserConfigs(buttonId, type, onResult)
    }

    override fun upgradeDorbevio(
        dorbevioUserConfigId: String,
        requestedDorbevioUserConfig: RequestedDorbevioUserConfig,
        onResult: (ResultWithBody<DorbevioVersion, DorbevioApiError>) -> Unit
    ) {
        // upgradeDorbevio maps to updateUserConfig.
        dorbevioApi.updateUserConfig(dorbevioUserConfigId, requestedDorbevioUserConfig, onResult)
    }

    override fun setActivated(
        dorbevioUserConfigId: String,
        value: Boolean,
        onResult: ApiCallback<DorbevioApiError>
    ) {
        // The flag maps to setUserConfigEnabled; true and false both use this same call.
        dorbevioApi.setUserConfigEnabled(dorbevioUserConfigId, value, onResult)
    }

    override fun createConfig(
        requestedDorbevioUserConfig: RequestedDorbevioUserConfig,
        onResult: (ResultWithBody<DorbevioUserConfigId, DorbevioApiError>) -> Unit
    ) {
        dorbevioApi.createUserConfig(requestedDorbevioUserConfig, onResult)
    }

    override fun deleteConfig(dorbevioUserConfigId: String, onResult: ApiCallback<DorbevioApiError>) {
        dorbevioApi.deleteUserConfig(dorbevioUserConfigId, onResult)
    }

    override fun getConfig(dorbevioUserConfigId: String, onResult: (Result2<DorbevioUserConfig>) -> Unit) {
        dorbevioApi.getUserConfig(dorbevioUserConfigId, onResult)
    }

    /**
     * Uses the same client listing as listActivatedSmartuses, but pelteTixId takes the button id
     * slot and the type is always DEVICE_AUTOMATION.
     */
    override fun fetchDeviceConfigs(pelteTixId: String, onResult: (Result2<List<DorbevioUserConfig>>) -> Unit) {
        dorbevioApi.listUserConfigs(pelteTixId, DEVICE_AUTOMATION, onResult)
    }

    override fun fetchCatalog(onResult: (Result2<DorbevioCatalog>) -> Unit) {
        // The catalog is read from the client's getStatus endpoint.
        dorbevioApi.getStatus(onResult)
    }

    override fun removeConfig(dorbevioUserConfigId: String, onResult: ApiCallback<DorbevioApiError>) {
        // Removal maps to resetUserConfig, while deleteConfig above maps to deleteUserConfig, so
        // the two are separate server operations.
        dorbevioApi.resetUserConfig(dorbevioUserConfigId, onResult)
    }
}
