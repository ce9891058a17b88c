package app.config

import android.content.Context
import com.orange.labs.smartfamily.config.ConfigFlag

/**
 * The mock mode's remote config: every value and flag comes from the bundled defaults.
 */
class MockConfigProvider(context: Context) : FakeRemoteConfig(context) {
    override fun isFeatureEnabled(feature: ConfigFlag): Boolean = getRawValue(feature.config).toBoolean()
}
