package app.dorbevio.catalog

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import app.ServiceLocator
import app.automation.rules.DeviceType2
import app.automation.rules.DorbevioCatalogEntry
import app.config.RemoteConfig
import app.catalog.CatalogRepository

import java.util.SortedMap

class CatalogViewModel(
    val remoteConfig: RemoteConfig = ServiceLocator.getValueOrThrow().getConnectionProvider()
) : ViewModel() {

    /**
     * The repository supplies this source. The grouped map below is recomputed from it on every
     * emission.
     */
    val entries: LiveData<List<DorbevioCatalogEntry>> = CatalogRepository.scenarioEntries

    /**
     * Catalog entries grouped by device type, ordered as the remote config lists the device types.
     */
    val entriesByDeviceType :
            LiveData<SortedMap<DeviceType2, List<DorbevioCatalogEntry>>>  =
        Transformations.map(entries) { scenarios ->
            getDeviceTypes().let { orderedDeviceTypes ->
                scenarios.flatMap {
                    // An entry is paired with each of its compliant device types, so an entry with
                    // two types is listed under both.
                    entry -> entry.description.compliantDeviceTypes.map{
                        devType -> devType to entry }
                }.groupBy(
                    //Extract dev Types
                    { (devType, _) -> devType },
                    //Extract Entries and remove Dev type of all lines
                    { (_, entry) -> entry }
                ).toSortedMap(
                    Comparator { devType1, devType2 ->
                         compareValues(
                            orderedDeviceTypes.indexOfDeviceType(devType1),
                            orderedDeviceTypes.indexOfDeviceType(devType2)
                        ).takeIf { it != 0 } ?: devType1.compareTo(devType2)
                    }
                )
            }
        }

    /**
     * Each new ViewModel instance asks the repository to refresh.
     */
    init {
        CatalogRepository.refresh()
    }

    fun getEntriesFor(deviceType: DeviceType2): LiveData<List<DorbevioCatalogEntry>?> =
        entriesByDeviceType.map {
            // Null when no entry supports this device type.
            it[deviceType]
        }

    /**
     * Called on every entries emission, so a changed remote config takes effect on the next
     * update.
     */
    fun getDeviceTypes(): List<DeviceType2> {
        val allDeviceTypes = DeviceType2.values()

        // Names with no matching enum constant are dropped. Config order is kept.
        val configuredOrder =
            remoteConfig.catalogDeviceTypes.mapNotNull { kindName ->
                val match = allDeviceTypes.firstOrNull { it.name == kindName }
                match
            }

        return configuredOrder
    }

    /**
     * Types missing from the config get Int.MAX_VALUE, so they sort last and compare equal to each
     * other. The sorted map then orders them among themselves by enum order.
     */
    private fun List<DeviceType2>.indexOfDeviceType(deviceType: DeviceType2): Int=
        indexOf(deviceType).takeIf { it != -1 }?: Int.MAX_VALUE

}
