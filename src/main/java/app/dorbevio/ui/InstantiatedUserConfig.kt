/*
 * Data for one list row: a user config, its catalog entry and the in-progress flag.
 */
package app.dorbevio.ui

import app.automation.rules.DorbevioCatalogEntry
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig

data class InstantiatedUserConfig(val userConfig: DorbevioUserConfig, val dorbevio: DorbevioCatalogEntry, val suspendResumeInProgress: Boolean)
