/*
 * Keeps one shared, lazily loaded list of activated configs, plus per-id and per-device loaders
 * that write back into it. Type-filtered views and an error stream are derived from that list
 * through LiveData mapping. setServiceProvider must run before any loader or derived view is first
 * read, because each of them uses the provider field.
 */
package app.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.client.Result2
import app.ServiceLocator
import app.core.Resource
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import livedata.errorMessages
import livedata.successValues

object DorbevioRepository {
    private lateinit var serviceProvider: ServiceLocator

    /**
     * Loads the full list with no name or type filter. Because it is lazy, the provider is only
     * called on first read, so it must be set by then.
     */
    val cache: CallbackLoadingLiveData<List<DorbevioUserConfig>> by lazy {
        CallbackLoadingLiveData<List<DorbevioUserConfig>> {
            serviceProvider.getAlarmProvider().listActivatedSmartuses(callback = it)
        }
    }

    class DorbevioConfigEntry(private val id: String, loader: (String, (Result2<DorbevioUserConfig>) -> Unit) -> Unit) :
        LoadingLiveData<String, DorbevioUserConfig>(id, null, loader) {
        /**
         * After one config reloads, swaps it into the shared list by id and pushes the new list.
         * If the shared list has no data yet, nothing is written.
         */
        override fun onUpdate(value: DorbevioUserConfig) {
            cache.value?.data?.let { lastSet ->
                val configs = lastSet.map { if (it.id == id) value else it }
                DorbevioRepository.cache.update(configs)
            }
        }
    }

    class DeviceConfigEntry(deviceId: String, loader: (String, (Result2<List<DorbevioUserConfig>>) -> Unit) -> Unit) :
        LoadingLiveData<String, List<DorbevioUserConfig>>(deviceId, null, loader) {
        // A single result for the device is cached as its own config entry
        override fun onUpdate(value: List<DorbevioUserConfig>) {
            // Only a device with exactly one config adds an entry. That entry starts with the
            // fetched value and replaces any entry already stored for the same id.
            if (value.size == 1) {
                value.singleOrNull()?.let {
                    configMap[it.id] = LoadingLiveData(it.id, it) { id, callback ->
                        serviceProvider.getAlarmProvider().getConfig(id, callback)
                    }
                }
            }
        }
    }

    /**
     * Keyed by config id, so repeated getConfigEntry calls for one id share a single loader.
     */
    private val configMap = HashMap<String, LoadingLiveData<String, DorbevioUserConfig>>()
    private val allConfigsLiveData: LiveData<List<DorbevioUserConfig>> by lazy {
        cache.successValues()
    }

    /**
     * A config passes if its type is any of the given ones, so SCENARIO plus ROUTINE keeps both
     * kinds.
     */
    private fun filterConfigsByType(vararg type: DorbevioType): LiveData<List<DorbevioUserConfig>> =
        allConfigsLiveData.map {
            it.filter { config -> type.contains(config.dorbevioType) }
        }

    val scenarioConfigs by lazy { filterConfigsByType(DorbevioType.SCENARIO) }
    val routineConfigs by lazy { filterConfigsByType(DorbevioType.ROUTINE) }
    val routineAndScenarioConfigs by lazy { filterConfigsByType(DorbevioType.SCENARIO, DorbevioType.ROUTINE) }
    /**
     * Carries the error messages from the shared list's loads.
     */
    val configIdLiveData: LiveData<String> by lazy {
        cache.errorMessages()
    }

    /**
     * The factory is called once, right here.
     */
    fun setServiceProvider(servicesProvider: () -> ServiceLocator) {
        this.serviceProvider = servicesProvider()
    }

    fun getConfigEntry(dorbevioUserConfigId: String) =
        configMap.getOrPut(dorbevioUserConfigId) {
            DorbevioConfigEntry(dorbevioUserConfigId) { configId, callback ->
                serviceProvider.getAlarmProvider().getConfig(configId, callback)
            }
        }

    /**
     * Builds a fresh loader on every call, and nothing here stores it.
     */
    fun getDeviceConfigs(deviceId: String): LoadingLiveData<String, List<DorbevioUserConfig>> =
        DeviceConfigEntry(deviceId) { id, callback ->
            serviceProvider.getAlarmProvider().fetchDeviceConfigs(id, callback)
        }

    fun refresh() {
        cache.refresh()
    }

    /**
     * The updater changes the matching object in place. The list is then posted as a success, and
     * postValue allows the call off the main thread. Returns null when no list is loaded.
     */
    fun updateConfig(id: String, updater: DorbevioUserConfig.() -> Unit) =
        cache.value?.data?.map {
            if (it.id == id)
                it.apply(updater)
            else
                it
        }?.let { cache.postValue(Resource.success(it)) }
}
