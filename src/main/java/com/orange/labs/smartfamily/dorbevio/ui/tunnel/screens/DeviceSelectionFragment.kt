/*
 * Configures a device picker screen of the tunnel from one picker parameter description in the
 * screen model, and writes the user's choice back to a per-screen LiveData in the shared view
 * model. prepareParamDescs loads both the description and that LiveData, so it must run before the
 * other overrides, which all read those lateinit fields. The description also supplies the title,
 * the multi-select flag, the catalog type filter and the per-type settings.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import androidx.lifecycle.MutableLiveData
import app.analytics.ScreenTag
import app.automation.rules.DeviceType2
import app.bulb.params.BulbControlType
import app.bulb.params.DefaultValues
import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.containsDeviceType
import app.device.model.DeviceUserConfigParamModel

internal class DeviceSelectionFragment : BaseDeviceSelectionFragment() {

    private lateinit var paramDesc: DevicePickerParamDescription
    private lateinit var devicesLiveData: MutableLiveData<DeviceUserConfigParamModel?>

    override fun getScreenType(): ScreenTag = ScreenTag.DORBEVIO_TUNNEL_DEVICE_SELECTION

    override fun prepareParamDescs() {
        paramDesc = screenModel.devicePickerScreenConfiguration.paramDescription()
        devicesLiveData = viewModel.getScreenLiveData(screenIndex)
    }

    override fun allowsMultipleSelection() = paramDesc.multiSelect

    override fun createDevicesLiveData() = viewModel.mapDeviceModelToScreens(
        deviceModelLiveData = devicesLiveData,
        catalogDeviceTypes = paramDesc.filterDeviceTypes
    )

    override fun getTitleKey() = paramDesc.tunnelTitle

    override fun supportsSettings(deviceType: DeviceType2): Boolean {
        return paramDesc.containsDeviceType(deviceType)
    }

    /**
     * If a device type appears twice in the list, associate keeps the later entry's settings.
     */
    override fun getAllowedDeviceTypeMap(): Map<DeviceType2, List<BulbControlType>> {
        return paramDesc.allowDeviceTypesSettings.associate { it.deviceType to it.settings }
    }

    /**
     * Builds the value from every entry currently marked selected, in list order: with three
     * devices and the first and third selected, the model holds those two device models.
     */
    override fun updateDeviceState(item: SelectableDevice) {
        val blockType = paramDesc.blockType
        val paramInstance = paramDesc.paramInstance
        val devices = selectableDevices.filter { it.selected }.map { it.deviceModel }

        devicesLiveData.value = DeviceUserConfigParamModel(blockType, paramInstance, devices)
    }

    /**
     * As with the allowed-types map, a duplicated device type keeps only the later default.
     */
    override fun getDeviceSettingsMap(): Map<DeviceType2, DefaultValues> {
        return paramDesc.default.associate { it.deviceType to it.default }
    }

    companion object Factory {
        fun newInstance(screenIndex: Int) = DeviceSelectionFragment().apply {
            setScreenIndex(screenIndex)
        }
    }
}
