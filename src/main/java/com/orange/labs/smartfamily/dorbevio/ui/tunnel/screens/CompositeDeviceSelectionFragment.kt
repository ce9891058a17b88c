/*
 * A multi-select device picker that merges several tunnel screens into one list. initScreenModel
 * loads the screen models for screenIndexes. prepareParamDescs then turns each model into a param
 * description and starts observing their device models. The allowed controls, default settings,
 * device filter and title all come from those descriptions. Each change is written back per source
 * block, replacing that block's stored selection.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import app.analytics.ScreenTag
import androidx.lifecycle.LiveData
import app.automation.rules.DeviceType2
import app.bulb.params.BulbControlType
import app.bulb.params.DefaultValues
import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.containsDeviceType
import app.screen.model.DevicePickerScreenModel
import app.device.model.DeviceUserConfigParamModel

class CompositeDeviceSelectionFragment : BaseDeviceSelectionFragment() {
    private lateinit var screenModels: List<DevicePickerScreenModel>
    private lateinit var paramDescList: List<DevicePickerParamDescription>
    private lateinit var devicesLiveDataList: LiveData<List<DeviceUserConfigParamModel?>>

    override fun allowsMultipleSelection() = true

    private fun findParamDescByDeviceType(deviceType: DeviceType2): DevicePickerParamDescription {
        // Throws NoSuchElementException when no description filters on the type; otherwise the
        // earliest screen that lists it wins.
        return paramDescList.first { it.filterDeviceTypes.contains(deviceType) }
    }

    override fun createCompletionStatus() = viewModel.observeAllScreensEnabled(screenIndexes)

    override fun initScreenModel() {
        screenModels = viewModel.getScreens(screenIndexes)
    }

    override fun getScreenType() = ScreenTag.DORBEVIO_TUNNEL_COMPOSITE_DEVICE_SELECTION

    override fun prepareParamDescs() {
        paramDescList = screenModels.map { screenModel ->
            screenModel.devicePickerScreenConfiguration.paramDescription()
        }

        devicesLiveDataList = viewModel.observeDeviceModels(screenIndexes)
    }

    /**
     * associate keeps the last entry per key, so if two descriptions configure the same device
     * type, the later screen's controls win.
     */
    override fun getAllowedDeviceTypeMap(): Map<DeviceType2, List<BulbControlType>> {
        return paramDescList
            .flatMap { it.allowDeviceTypesSettings }
            .associate { it.deviceType to it.settings }
    }

    override fun getDeviceSettingsMap(): Map<DeviceType2, DefaultValues> {
        return paramDescList
            .flatMap { it.default }
            .associate { it.deviceType to it.default }
    }

    override fun supportsSettings(deviceType: DeviceType2): Boolean {
        val paramDesc = findParamDescByDeviceType(deviceType)
        return paramDesc.containsDeviceType(deviceType)
    }

    override fun createDevicesLiveData(): LiveData<List<SelectableDevice>> {
        val filterDeviceTypes = paramDescList.flatMap { it.filterDeviceTypes }

        return viewModel.mapDeviceModelsToScreens(devicesLiveDataList, filterDeviceTypes)
    }

    /**
     * Throws NoSuchElementException if there are no screens.
     */
    override fun getTitleKey(): String {
        return paramDescList.first().tunnelTitle
    }

    override fun updateDeviceState(item: SelectableDevice) {
        val blockId = item.source
        val screenLiveData = viewModel.getScreenLiveData<DeviceUserConfigParamModel>(blockId)

        val paramDesc = findParamDescByDeviceType(item.deviceModel.deviceType)
        val deviceCommandRefreshMode = paramDesc.blockType
        val paramOptions = paramDesc.paramInstance

        // The block's whole selection is rebuilt from selectableDevices, so deselected devices
        // drop out. For example, three devices from source 2 with two selected store just those
        // two models.
        screenLiveData.value = DeviceUserConfigParamModel(
            deviceCommandRefreshMode,
            paramOptions,
            selectableDevices
                .filter { it.source == item.source && it.selected }
                .map { it.deviceModel }
        )
    }

    companion object {
        /**
         * The indexes are set right after construction, before initScreenModel and the observers
         * read them.
         */
        fun newInstance(screens: IntArray) = CompositeDeviceSelectionFragment().apply {
            setScreenIndexes(screens)
        }
    }
}
