package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import app.analytics.ScreenTag
import androidx.lifecycle.LiveData
import com.orange.smartlife.client.device.DeviceType
import app.bulb.params.BulbControlType
import app.bulb.params.DefaultValues
import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.DevicePickerUtils
import app.screen.model.DevicePickerScreenModel
import app.device.model.DeviceUserConfigParamModel

class CompositeDeviceSelectionFragment : BaseDeviceSelectionFragment() {
    private lateinit var screenModels: List<DevicePickerScreenModel>
    private lateinit var paramDescList: List<DevicePickerParamDescription>
    private lateinit var devicesLiveDataList: LiveData<List<DeviceUserConfigParamModel>>

    override fun allowsMultipleSelection() = true

    private fun findParamDescByDeviceType(deviceType: DeviceType): DevicePickerParamDescription {
        // Screens are searched in order, so when filters overlap the earlier screen wins; a type
        // that no screen filters throws NoSuchElementException.
        return paramDescList.first { it.filterDeviceTypes.contains(deviceType) }
    }

    override fun createCompletionStatus() = viewModel.observeAllScreensEnabled(screenIndexes)

    override fun initScreenModel() {
        screenModels = viewModel.getScreens(screenIndexes)
    }

    override fun getScreenType() = ScreenTag.DORBEVIO_TUNNEL_COMPOSITE_DEVICE_SELECTION

    override fun prepareParamDescs() {
        paramDescList = screenModels.map { screenModel ->
            screenModel.config.paramInstance
        }

        // createDevicesLiveData reads this, so it must be set first; the base setupObservers calls
        // this method before it.
        devicesLiveDataList = viewModel.observeDeviceModels(screenIndexes)
    }

    override fun getAllowedDeviceTypeMap(): Map<DeviceType, List<BulbControlType>> {
        // With associate, a device type listed by several screens keeps the last screen's
        // settings.
        return paramDescList
            .flatMap { it.allowDeviceTypesSettings }
            .associate { it.deviceType to it.settings }
    }

    override fun getDeviceSettingsMap(): Map<DeviceType, DefaultValues> {
        return paramDescList
            .flatMap { it.defaultValues }
            .associate { it.deviceType to it.defaultValue }
    }

    override fun supportsSettings(deviceType: DeviceType): Boolean {
        val paramDesc = findParamDescByDeviceType(deviceType)
        return DevicePickerUtils.containsDeviceType(paramDesc, deviceType)
    }

    override fun createDevicesLiveData(): LiveData<List<SelectableDevice>> {
        val filterDeviceTypes = paramDescList.flatMap { it.filterDeviceTypes }

        return viewModel.mapDeviceModelsToScreens(devicesLiveDataList, filterDeviceTypes)
    }

    override fun getTitleKey(): String {
        // The title comes from the first screen; an empty screen list throws
        // NoSuchElementException.
        return paramDescList.first().tunnelTitle
    }

    override fun updateDeviceState(item: SelectableDevice) {
        val blockId = item.source
        val screenLiveData = viewModel.getScreenLiveData(blockId)

        val paramDesc = findParamDescByDeviceType(item.deviceModel.deviceType)
        val deviceCommandRefreshMode = paramDesc.blockType
        val paramOptions = paramDesc.paramInstance

        // The whole block value is rebuilt from every selected device with the same source, so
        // deselected devices drop out.
        screenLiveData.value = DeviceUserConfigParamModel(
            deviceCommandRefreshMode,
            paramOptions,
            selectableDevices
                .filter { it.source == item.source && it.isSelected }
                .map { it.deviceModel }
        )
    }

    companion object {
        fun newInstance(screens: IntArray) = CompositeDeviceSelectionFragment().apply {
            screenIndexes = screens
        }
    }
}
