/*
 * Lists the devices chosen across several device-picker screens of one recap. applyTunnelConfig,
 * or reload through the view model, fills deviceScreenModels from screenIndexes. The first model's
 * parameter description supplies the title, the info messages and the configurable check, while
 * the device list and the enabled checks draw on all the models. Every override reads the lateinit
 * fields, so applyTunnelConfig must run first. newInstance stores the config id, the index array
 * and the modify flag in the arguments.
 */
package app.dorbevio

import app.automation.rules.DeviceType2
import app.blockparams.toDeviceKind
import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.DevicesInfo
import app.device3.DeviceItem
import app.screen.model.DevicePickerScreenModel
import app.dorbevio.recap.DisplayedDevice
import app.tunnel.RecapStatus
import com.orange.labs.smartfamily.dorbevio.ui.edit.DorbevioEditMultiBlocksDevicesParameterActivity
import androidx.core.os.bundleOf

/**
 * Fragment that displays the devices selected in edit parameter for multi devices
 */
class MultiBlockDevicesFragment : DeviceListFragment() {
    /**
     * Selected devices Page for Dorbevio Edit: Device screen - Parameter description
     */
    private lateinit var firstParamDesc : DevicePickerParamDescription

    private lateinit var deviceScreenModels: List<DevicePickerScreenModel>

    /**
     * Find the params that have a filter that matches the provided deviceType and return the associated ParamDescription
     */
    private fun findParamDescFor(deviceType: DeviceType2): DevicePickerParamDescription {
        // first throws NoSuchElementException when no screen lists the type in its
        // filterDeviceTypes; when several list it, the earliest in screenIndexes order wins.
        return deviceScreenModels.first { deviceScreenModel ->
            deviceScreenModel.devicePickerScreenConfiguration.paramDescription().filterDeviceTypes.any { it == deviceType }
        }.devicePickerScreenConfiguration.paramDescription()
    }

    override fun openEditParameter(title: String) {
        editLauncher.launch(DorbevioEditMultiBlocksDevicesParameterActivity.createIntent(context, title, screenIndexes))
    }

    override fun applyTunnelConfig(tunnelConfig: RecapStatus) {
        // The models keep screenIndexes order, and the cast throws if any index points at a screen
        // model of another type.
        deviceScreenModels = screenIndexes.map { tunnelConfig.screenModels[it] as DevicePickerScreenModel }
        // first() throws on an empty screenIndexes array.
        firstParamDesc = deviceScreenModels.first().devicePickerScreenConfiguration.paramDescription()
    }

    /**
     * A device is enabled only when the screen whose filter holds its kind also lists that kind in
     * allowDeviceTypesSettings; a kind in no filter makes findParamDescFor throw.
     */
    override fun isDeviceEnabled(device: DeviceItem): Boolean = findParamDescFor(device.deviceType.toDeviceKind()).allowDeviceTypesSettings.any { it.deviceType == device.deviceType.toDeviceKind() }

    override fun getDeviceItems(): List<DisplayedDevice> {
        val devices = mutableListOf<DisplayedDevice>()
        // Devices are appended screen by screen, so the list keeps screen order and is not
        // deduplicated.
        for (deviceScreenModel in deviceScreenModels) {
            devices.addAll(buildDeviceItems(deviceScreenModel))
        }
        return devices
    }

    override fun getTitle(): String {
        return firstParamDesc.recapLabel
    }

    override fun isAnyDeviceEnabled(devices: List<DeviceItem>): Boolean {
        val filters = mutableListOf<DeviceType2>()
        for (m in deviceScreenModels) {
            filters.addAll(m.devicePickerScreenConfiguration.paramDescription().filterDeviceTypes)
        }
        // True when any device's kind is in the combined filters of all screens; an empty device
        // list gives false.
        return devices.any { filters.contains(it.deviceType.toDeviceKind()) }
    }

    override fun hasConfigurableDevices(): Boolean {
        // Configurable only when the first screen allows selecting zero devices.
        return firstParamDesc.minSelectedDevices == 0
    }

    override fun getInfoMessages(): DevicesInfo? {
        return firstParamDesc.devicesInfo
    }

    /**
     * Only the model list is replaced; firstParamDesc keeps the description set by the last
     * applyTunnelConfig.
     */
    override fun reload() {
        deviceScreenModels = viewModel.getScreens(screenIndexes)
    }

    companion object {
        fun newInstance(dorbevioUserConfigId: String, screenIndexes: IntArray, modify: Boolean)
            = MultiBlockDevicesFragment().apply {
            arguments = bundleOf(
                Pair("userConfigId", dorbevioUserConfigId),
                Pair("screenIndexes", screenIndexes),
                Pair("modify", modify))
        }
    }
}
