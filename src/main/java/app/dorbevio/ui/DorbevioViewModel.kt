/*
 * Builds the dorbevio config list by zipping catalog scenario entries, routine and scenario user
 * configs, and a local in-progress flag, then pairing each config with its catalog entry. The zip
 * and its mapping are created lazily, on the first read of instantiatedConfigs. The other methods
 * pass refreshes, saves and edits through to DorbevioRepository, and observeWaitingForRules gives
 * a per-config status flag.
 */
package app.dorbevio.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.automation.rules.DorbevioCatalogEntry
import app.catalog.CatalogRepository
import app.catalog.DorbevioRepository
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import livedata.zipTriple

class DorbevioViewModel : ViewModel() {

    private val combinedStateLazy: Lazy<LiveData<Triple<List<DorbevioCatalogEntry>, List<DorbevioUserConfig>, Boolean>>>
    /**
     * One flag for the whole list: setInProgress(true) marks every row as suspend/resume in
     * progress, because the mapper copies this value into each InstantiatedUserConfig.
     */
    private val inProgressState = MutableLiveData<Boolean>(false)
    /**
     * The mapper runs again on every emission of combinedState and rebuilds the whole list.
     */
    private val instantiatedConfigsLazy: Lazy<LiveData<List<InstantiatedUserConfig>>> = lazy { Transformations.map(combinedState, InstantiatedConfigMapper()) };

    internal val primaryText: LiveData<String> = CatalogRepository.scenarioName
    internal val secondaryText: LiveData<String> = DorbevioRepository.configIdLiveData

    init {
        combinedStateLazy = lazy {
            zipTriple(CatalogRepository.scenarioItems,
                    DorbevioRepository.routineAndScenarioConfigs,
                    inProgressState)
        }
    }

    private val combinedState: LiveData<Triple<List<DorbevioCatalogEntry>, List<DorbevioUserConfig>, Boolean>>
        get() = combinedStateLazy.value!!

    val instantiatedConfigs: LiveData<List<InstantiatedUserConfig>>
        get() = instantiatedConfigsLazy.value!!

    /**
     * Each call returns a new mediator. Its value changes only when scenarioConfigs contains the
     * given id, so while that config is absent the value stays as it was (null at first).
     */
    fun observeWaitingForRules(userConfigId: String): MediatorLiveData<Boolean> {
        val waitingForRules = UserConfigRulesMediator(userConfigId)
        waitingForRules.addSource(DorbevioRepository.scenarioConfigs, { dorbevioUserConfigs2 ->
            val dorbevioUserConfig = dorbevioUserConfigs2.firstOrNull { u -> u.id == waitingForRules.userConfigId }
            dorbevioUserConfig?.let {
                waitingForRules.value = it.deploymentStatus == DorbevioUserConfig.DeploymentStatus.WAITING_FOR_RULES_TO_BE_WRITTEN
            }
        })
        return waitingForRules
    }

    /**
     * Returns null while the mapped list has no value yet; a Transformations.map result only gets
     * one while it is observed. Returns -1 when no row has the id.
     */
    fun indexOfUserConfig(userConfigId: String): Int? {
        val instantiatedUserConfigs = instantiatedConfigs.value ?: return null
        return instantiatedUserConfigs.indexOfFirst { instantiatedUserConfig -> instantiatedUserConfig.userConfig.id == userConfigId }
    }

    fun refreshUserConfigs() {
        DorbevioRepository.refresh()
    }

    fun setInProgress(inProgress: Boolean) {
        inProgressState.value = inProgress
    }

    fun saveUserConfig(userConfig: DorbevioUserConfig) {
        DorbevioRepository.getConfigEntry(userConfig.id).update(userConfig)
    }

    fun editUserConfig(id: String, updater: (DorbevioUserConfig)->Unit): Unit? {
        return DorbevioRepository.updateConfig(id, updater)
    }

    // Pairs each user config with its catalog entry; configs without a matching entry are skipped
    private class InstantiatedConfigMapper : Function<Triple<List<DorbevioCatalogEntry>, List<DorbevioUserConfig>, Boolean>, List<InstantiatedUserConfig>> {
        /**
         * Example: with catalog entries named A and B and configs whose dorbevioName is A, C and
         * A, the result holds two items in config order and drops C. When names are duplicated,
         * find uses the first matching entry.
         */
        override fun apply(triple: Triple<List<DorbevioCatalogEntry>, List<DorbevioUserConfig>, Boolean>): List<InstantiatedUserConfig> {
            val (localScenarios, configs, inProgress) = triple
            val instantiatedConfigs = ArrayList<InstantiatedUserConfig>()
            for (config in configs) {
                val scenarioEntry = localScenarios.find { s -> s.name == config.dorbevioName }
                scenarioEntry?.let {
                    instantiatedConfigs.add(InstantiatedUserConfig(config, it, inProgress))
                }
            }

            return instantiatedConfigs
        }
    }

    /**
     * Carries the id so the source lambda in observeWaitingForRules can match configs against it.
     */
    private class UserConfigRulesMediator(val userConfigId: String) : MediatorLiveData<Boolean>()
}
