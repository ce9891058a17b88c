/*
 * Joins catalog routine entries with the user's routine configurations, giving one configurable
 * routine per catalog entry.
 */
package app.routines

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.catalog.CatalogRepository
import app.catalog.DorbevioRepository
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig.DeploymentStatus
import livedata.zipPair

class RoutineListViewModel() : ViewModel() {

    private val source = zipPair(
        CatalogRepository.routineEntries,
        DorbevioRepository.routineConfigs
    )

    /**
     * For each entry, the first config whose name matches and whose rules are ready is attached,
     * or null if none qualifies. With two ready configs sharing a name, the earlier one wins.
     */
    val routines: LiveData<List<ConfigurableRoutine>> = source.map { (routine, configs) ->
        routine.map { entry ->
            ConfigurableRoutine(
                catalogEntry = entry,
                userConfig = configs.firstOrNull { it.dorbevioName == entry.name && isRulesReady(it) }
            )
        }
    }

    /**
     * Only these two deployment statuses count as ready; a matching config in any other status
     * leaves the routine unconfigured.
     */
    private fun isRulesReady(it: DorbevioUserConfig) =
        it.deploymentStatus == DeploymentStatus.RULES_WRITTEN
                || it.deploymentStatus == DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN

}
