package app

import com.orange.smartlife.client.ApiSpec
import app.config.RemoteConfig

/**
 * Holds the getter of the remote configuration, set by `ServiceLocator`.
 *
 * Only the slow APIs of that configuration are read here.
 */
internal object RemoteConfigHolder {
    /**
     * Reading this before configure() is called throws UninitializedPropertyAccessException.
     */
    lateinit var getRemoteConfig: () -> RemoteConfig

    fun configure(getRemoteConfig: () -> RemoteConfig) {
        this.getRemoteConfig = getRemoteConfig
    }

    /**
     * A null slowApis list yields an empty list.
     */
    fun getSlowApisConfig(): List<ApiSpec> = getRemoteConfig().slowApis ?: emptyList()
}
