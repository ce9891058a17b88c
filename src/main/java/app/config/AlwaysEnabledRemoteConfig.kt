/*
 * Serves the fake XML defaults while reporting every feature flag as enabled, whatever flag is
 * asked.
 */
package app.config

import android.content.Context
import com.orange.labs.smartfamily.config.ConfigFlag

class AlwaysEnabledRemoteConfig(context: Context) : FakeRemoteConfig(context) {
    override fun isFeatureEnabled(feature: ConfigFlag): Boolean {
        return true
    }
}
