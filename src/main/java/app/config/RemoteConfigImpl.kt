package app.config

import app.ServiceLocator
import com.orange.labs.smartfamily.config.ConfigFlag

/**
 * The remote config of the real services. No remote config server is reachable from this build
 * (Firebase Remote Config is not available), so it serves the bundled defaults, as Firebase does
 * before a first fetch.
 */
class RemoteConfigImpl private constructor() : FakeRemoteConfig(ServiceLocator.getValueOrThrow().getContext()) {
    override fun isFeatureEnabled(feature: ConfigFlag): Boolean = getRawValue(feature.config).toBoolean()

    companion object {
        private val instance by lazy { RemoteConfigImpl() }

        fun get(): RemoteConfig = instance
    }
}
