/*
 * Exposes screen state and device choices by delegating to ScreenManager and to the catalog
 * inherited from CatalogViewModel. The mapping methods zip a screen's saved device-model data with
 * the catalog's device list. They pair each catalog device with its saved params when the model
 * has an entry for that device id, and with fresh params otherwise. Screens are addressed by Int
 * ids throughout, and releaseScreen or releaseScreens hands a screen back to ScreenManager to be
 * reset.
 */
package app.device.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import app.automation.rules.DeviceType2
import app.blockparams.toBlockParams
import app.blockparams.toDeviceKind
import app.device.model.BlockParamModel
import app.device.model.DeviceUserConfigParamModel
import app.devices.CatalogViewModel
import app.screen.model.ScreenModel
import com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens.SelectableDevice
import livedata.zipList
import livedata.zipPair

class DeviceScreenRepository : CatalogViewModel() {

    fun observeScreenEnabled(screen: Int): LiveData<Boolean> {
        return ScreenManager.isScreenEnabled(screen)
    }

    fun observeAnyScreenEnabled(screens: IntArray): LiveData<Boolean> {
        return ScreenManager.anyScreensEnabled(screens)
    }

    fun observeAllScreensEnabled(screens: IntArray): LiveData<Boolean> {
        return ScreenManager.allScreensEnabled(screens)
    }

    fun mapDeviceModelsToScreens(
        deviceModelsLiveData: LiveData<List<DeviceUserConfigParamModel?>>,
        perBlockDeviceType: List<DeviceType2>
    ): LiveData<List<SelectableDevice>> {
        // perBlockDeviceType is read at each model index, so it needs at least as many entries as
        // the model list, or the lookup throws IndexOutOfBoundsException. A device whose kind
        // matches several blocks appears once per block. Example: models [A, null] with kinds [K1,
        // K2] and devices d1 (K1) and d2 (K2), where A holds params for d1, give two entries. The
        // first is d1 with A's params, true, block 0. The second is d2 with fresh params, false,
        // block 1.
        return Transformations.map(
            zipPair(
                deviceModelsLiveData,
                getInstalledDevices()
            )
        ) { deviceModelsDevices ->
            val deviceModels = deviceModelsDevices.first
            val devices = deviceModelsDevices.second
            deviceModels.flatMapIndexed { i, deviceModel ->
                devices.filter { it.deviceType.toDeviceKind() == perBlockDeviceType[i] }.map {
                    // A null model, or one with no devices, finds no match, so the device is
                    // offered with fresh params from it.toBlockParams(false).
                    val matchingDevice = deviceModel?.devices?.firstOrNull { deviceModelParam ->
                        deviceModelParam.deviceId == it.deviceKey.id
                    }
                    SelectableDevice(
                        (matchingDevice ?: it.toBlockParams(false)),
                        it,
                        matchingDevice != null,
                        i
                    )
                }
            }
        }
    }

    fun mapDeviceModelToScreens(
        deviceModelLiveData: LiveData<DeviceUserConfigParamModel?>,
        catalogDeviceTypes: List<DeviceType2>
    ): LiveData<List<SelectableDevice>> {
        return Transformations.map(
            zipPair(
                deviceModelLiveData,
                filterByDeviceTypes(catalogDeviceTypes)
            )
        ) { deviceModelsDevices ->
            val deviceModel = deviceModelsDevices.first
            deviceModelsDevices.second.map {
                // A match is made by device id only, and if the model lists the same id twice, the
                // first entry wins.
                val matchingDevice = deviceModel?.devices?.firstOrNull { deviceModelParam ->
                    deviceModelParam.deviceId == it.deviceKey.id
                }
                SelectableDevice(
                    (matchingDevice ?: it.toBlockParams(false)),
                    it,
                    matchingDevice != null
                )
            }
        }
    }

    fun observeDeviceModels(screens: IntArray): LiveData<List<DeviceUserConfigParamModel?>> {
        return zipList(
            ScreenManager.getFirstItems(
                screens
            )
        ) { null }
    }

    fun <T: ScreenModel> getScreen(screen: Int): T {
        return ScreenManager.getScreenModel(screen)
    }

    fun <T: ScreenModel> getScreens(indexes: IntArray): List<T> {
        return ScreenManager.getScreenModels(indexes)
    }

    /**
     * The cast is unchecked because of generic erasure, so a wrong T is not caught here but where
     * a value is later used as T.
     */
    fun <T: BlockParamModel?> getScreenLiveData(screen: Int, index: Int = 0): MutableLiveData<T> {
        @Suppress("UNCHECKED_CAST")
        return ScreenManager.getScreenEntry(screen, index) as MutableLiveData<T>
    }

    fun releaseScreen(screen: Int) {
        ScreenManager.resetScreen(screen)
    }

    /**
     * An empty array resets nothing, and a repeated id is reset once per occurrence.
     */
    fun releaseScreens(screens: IntArray) {
        for (screen in screens) {
            ScreenManager.resetScreen(screen)
        }
    }
}
