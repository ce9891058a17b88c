/*
 * Pairs a catalog routine with the user's saved config; it counts as configured only when that
 * config is present.
 */
package app.routines

import app.automation.rules.DorbevioCatalogEntry
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

data class ConfigurableRoutine(val catalogEntry: DorbevioCatalogEntry, val userConfig: DorbevioUserConfig?) {
    fun isConfigured(): Boolean = userConfig != null
}
