package app.tunnel

import app.automation.rules.DorbevioCatalogEntry
import app.device.model.BlockParamModel
import app.device.model.DeviceModel
import app.device.model.DeviceUserConfigParamModel
import app.screen.model.ScreenModel

/**
 * The screens of a catalog entry's tunnel and recap, in page order: each description's screens
 * sorted by index then priority, the name screen last.
 */
class RecapStatus(val catalogEntry: DorbevioCatalogEntry, val screenModels: List<ScreenModel>)

object RecapStatusFactory {

    /**
     * Screens of a new smart use; device pickers are told which devices are installed.
     */
    fun create(entry: DorbevioCatalogEntry, devices: List<DeviceModel>): RecapStatus {
        val screens = (entry.events + entry.conditions + entry.actions)
            .flatMap { it.createModels(devices) }
            .sorted()
        val label = entry.createBlock((screens.maxOfOrNull { it.index } ?: -1) + 1)
        return RecapStatus(entry, screens + label)
    }

    /**
     * Screens of an existing smart use, each holding its values from params.
     */
    @JvmName("createWithParams")
    fun create(entry: DorbevioCatalogEntry, params: List<BlockParamModel>): RecapStatus =
        create(entry, params.filterIsInstance<DeviceUserConfigParamModel>().flatMap { it.devices }).also { status ->
            status.screenModels.forEach { screen -> params.forEach(screen::applyParam) }
        }
}
