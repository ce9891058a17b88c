/*
 * Exposes one dorbevio user config, loaded by id, as LiveData and derives a recap state from it.
 * Each config emission drives a catalog lookup by its dorbevioName. The config, the catalog entry
 * and the installed devices are then zipped together, so each combined emission builds block
 * params and a RecapStatus paired with the device list. Screen data and the pause-screen flag come
 * from ScreenManager. Refresh and save go through the repository for this view model's id.
 */
package app.dorbevio.recap

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.automation.rules.DorbevioCatalogEntry
import app.blockparams.BlockMappers
import app.catalog.CatalogRepository
import app.catalog.LoadingLiveData
import app.catalog.DorbevioRepository
import app.device.screens.ScreenManager
import app.device3.DeviceItem
import app.devices.CatalogViewModel
import app.screen.model.ScreenModel
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import livedata.successValues
import livedata.zipPair
import livedata.zipTriple
import app.tunnel.RecapStatus
import app.tunnel.RecapStatusFactory

class DorbevioUserConfigViewModel(val dorbevioUserConfigId: String) : CatalogViewModel() {
    /**
     * Although declared lazy, it is first read by userConfig's initializer, so it is built while
     * the view model is being constructed.
     */
    val repository: LoadingLiveData<String, DorbevioUserConfig> by lazy {
        DorbevioRepository.getConfigEntry(dorbevioUserConfigId)
    }

    val userConfig: LiveData<DorbevioUserConfig> = repository.successValues()

    /**
     * Each new config re-queries the catalog by its dorbevioName, and the previous lookup is
     * dropped.
     */
    private val catalogEntry: LiveData<DorbevioCatalogEntry> =
        userConfig.switchMap { config ->
            CatalogRepository.getEntryByName(config.dorbevioName) as LiveData<DorbevioCatalogEntry>
        }

    private val userConfigCatalogState = zipTriple(userConfig, catalogEntry, getInstalledDevices())

    val recapState: LiveData<Pair<RecapStatus, List<DeviceItem>>> =
        userConfigCatalogState.map { (config, entry, asi) ->
            val params = BlockMappers.buildUserConfigParams(config, entry)
            // The installed-device list is passed through unchanged as the second element of the
            // pair.
            RecapStatusFactory.create(entry, params) to asi
        }

    // True only when both the flag availability and the screen entry's value are true
    fun isHmo1PauseScreenEnabled(screenIndex: Int): LiveData<Boolean> {
        // Reads the availability getter, which calls ScreenManager.anyScreenFlagged() again on
        // every call of this method.
        val screenFlagged = availability
        // Only the entry at position 0 of the given screen is consulted; its valid stream supplies
        // the second flag.
        val deviceItem = ScreenManager.getScreenEntry(screenIndex, 0).valid
        return zipPair(screenFlagged, deviceItem).map { (deviceAvailability, pauseAvailability) ->
            deviceAvailability && pauseAvailability
        }
    }

    /**
     * This is a getter rather than a stored property, so each read asks ScreenManager afresh
     * instead of caching one LiveData.
     */
    val availability: LiveData<Boolean>
        get() = ScreenManager.anyScreenFlagged()

    fun refresh() {
        repository.refresh()
    }

    fun saveUserConfig(value: DorbevioUserConfig) {
        repository.update(value)
    }

    /**
     * Goes through DorbevioRepository with the given id, which need not be dorbevioUserConfigId.
     */
    fun updateUserConfig(id: String, updater: (DorbevioUserConfig) -> Unit) =
        DorbevioRepository.updateConfig(id, updater)

    fun <T : ScreenModel> getScreen(index: Int) = ScreenManager.getScreenWithValues<T>(index)
    fun <T : ScreenModel> getScreens(screenIndexes: IntArray) =
        ScreenManager.getScreensWithValues<T>(screenIndexes)
}
