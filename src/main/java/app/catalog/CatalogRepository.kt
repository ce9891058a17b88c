/*
 * Exposes the fetched catalog as lazily built LiveData chains that all come from one loader.
 * Successful results feed scenario, which feeds the entry list and the recommendations map. The
 * entry list, narrowed and ordered by the filtered smartuse names, then yields the per-kind lists
 * and the device-type lookup. setServiceProvider must run before any property backed by the loader
 * is first read, because creating the loader starts the fetch through the lateinit locator.
 */
package app.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ServiceLocator
import app.automation.rules.AutomationKind
import app.automation.rules.DeviceType2
import app.automation.rules.DorbevioCatalog
import app.automation.rules.DorbevioCatalogEntry
import app.automation.rules.DorbevioScenarioCode
import livedata.errorMessages
import livedata.successValues

object CatalogRepository {
    private lateinit var serviceProvider: ServiceLocator

    /**
     * Created on first access of any derived property, and since no initial value is passed,
     * construction starts the fetch at once.
     */
    private val loader by lazy {
        CallbackLoadingLiveData<DorbevioCatalog> {
            serviceProvider.getAlarmProvider().fetchCatalog(it)
        }
    }

    val scenario: LiveData<DorbevioCatalog>
            by lazy { loader.successValues() }

    /**
     * Built on the same loader as scenario, so whichever is read first triggers the fetch.
     */
    val scenarioName: LiveData<String>
            by lazy {
                loader.errorMessages()
            }

    val scenarioItems: LiveData<List<DorbevioCatalogEntry>>
            by lazy {
                scenario.map { it.entries }
            }

    /**
     * Recommended scenario code per device type, which entryMap resolves to entries.
     */
    private val stateMap: LiveData<Map<DeviceType2, DorbevioScenarioCode>>
            by lazy {
                scenario.map { it.recommendations }
            }

    // Entries in the order of the filtered dorbevio names; names without an entry are skipped
    val sortedItems: LiveData<List<DorbevioCatalogEntry>>
            by lazy {
                scenarioItems.map { items ->
                    val filtered = filteredNames
                    // For duplicate names the last entry wins; e.g. filtered names [a, c] with
                    // entries a, b give [a].
                    val byName = items.associateBy { it.name }
                    filtered.mapNotNull { byName[it] }
                }
            }

    val scenarioEntries: LiveData<List<DorbevioCatalogEntry>>
            by lazy { entriesOfType(AutomationKind.SCENARIO) }

    val routineEntries: LiveData<List<DorbevioCatalogEntry>>
            by lazy { entriesOfType(AutomationKind.ROUTINE) }

    val entryMap: LiveData<Map<DeviceType2, DorbevioCatalogEntry?>>
            by lazy {
                // Re-subscribes on each recommendations change; a code matching no SCENARIO entry
                // in the filtered list maps to null.
                stateMap.switchMap { map ->
                    scenarioEntries.map { scenarioEntries ->
                        map.mapValues { stateScenario ->
                            scenarioEntries.firstOrNull { it.name == stateScenario.value.code }
                        }
                    }
                }
            }

    /**
     * A getter, so each access reads the current available smartuses and applies the selected use.
     */
    private val filteredNames
        get() = serviceProvider.getConnectionProvider()
                .availableSmartuses
                .let { smartuses ->
                    DorbeVioFilter.filterByUse(smartuses)
                }

    private fun entriesOfType(type: AutomationKind) =
            sortedItems.map { sortedItems ->
                sortedItems.filter { it.dorbevioType == type }
            }


    /**
     * The loader's lambda reads this field at each fetch, so calling again changes the locator
     * used by later refreshes.
     */
    fun setServiceProvider(servicesProvider: () -> ServiceLocator) {
        this.serviceProvider = servicesProvider()
    }

    /**
     * Loads the catalog again.
     */
    fun refresh() = loader.refresh()

    /**
     * One mediator per name, so repeated calls return the same LiveData; nothing here removes
     * entries.
     */
    private val catalogEntries = HashMap<String, LiveData<DorbevioCatalogEntry?>>()

    fun getEntryByName(name: String): LiveData<DorbevioCatalogEntry?> {
        if (!catalogEntries.containsKey(name)) {
            catalogEntries[name] = MediatorLiveData<DorbevioCatalogEntry?>()
                    .apply {
                        // The source is only observed while the mediator itself has active
                        // observers.
                        addSource(scenarioItems) { items ->
                            updateSelected(this, name, items)
                        }
                    }
        }

        // The key is present here because it was added above if missing.
        return catalogEntries[name]!!
    }

    private fun updateSelected(
            mediator: MediatorLiveData<DorbevioCatalogEntry?>,
            name: String,
            list: List<DorbevioCatalogEntry>?
    ) {
        // Posts null when the list is null or no entry has this name.
        mediator.postValue(list?.firstOrNull { it.name == name })
    }
}
