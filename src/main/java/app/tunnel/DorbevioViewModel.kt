package app.tunnel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.automation.rules.DorbevioCatalogEntry
import app.blockparams.toDeviceKind
import app.catalog.CatalogRepository
import app.devices.CatalogViewModel
import app.devices.EligibleDeviceType
import app.device3.DeviceItem
import livedata.zipPair

class DorbevioViewModel(dorbevioName: String) : CatalogViewModel() {

    val entryName = dorbevioName

    /**
     * Looked up once from the constructor name, so a different dorbevio needs a new view model
     * instance.
     */
    private val dorbevio: LiveData<DorbevioCatalogEntry> = CatalogRepository.getEntryByName(dorbevioName) as LiveData<DorbevioCatalogEntry>

    val catalogEntry: LiveData<DorbevioCatalogEntry> = dorbevio

    /**
     * @return a pair composed of the dorbevio and the installed devices LD
     */
    val dorbevioWithDevices: LiveData<Pair<DorbevioCatalogEntry, List<DeviceItem>>> = zipPair(dorbevio, getInstalledDevices())

    /**
     * The entry's compatible device types, each eligible when an installed device is of that type.
     */
    val devices: LiveData<List<EligibleDeviceType>> = dorbevioWithDevices.map { (entry, devices) ->
        entry.description.compliantDeviceTypes.map { type ->
            EligibleDeviceType(type, devices.any { it.deviceType.toDeviceKind() == type })
        }
    }

    val buttonEnabled: LiveData<Boolean> = devices.map { types -> types.any { it.eligible } }

    val errorMessage: LiveData<String> = getUserMessage()
}
