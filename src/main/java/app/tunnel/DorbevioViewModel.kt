package app.tunnel

import androidx.lifecycle.LiveData
import app.automation.rules.DorbevioCatalogEntry
import app.catalog.CatalogRepository
import app.devices.CatalogViewModel
import app.device3.DeviceItem
import livedata.zipPair

class DorbevioViewModel(dorbevioName: String) : CatalogViewModel() {

    /**
     * Looked up once from the constructor name, so a different dorbevio needs a new view model
     * instance.
     */
    private val dorbevio: LiveData<DorbevioCatalogEntry> = CatalogRepository.getEntryByName(dorbevioName)

    /**
     * @return a pair composed of the dorbevio and the installed devices LD
     */
    val dorbevioWithDevices: LiveData<Pair<DorbevioCatalogEntry, List<DeviceItem>>> = zipPair(dorbevio, installedDevices)
}
