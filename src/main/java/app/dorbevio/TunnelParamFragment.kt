/*
 * Lists the devices chosen on a single device-picker screen. applyTunnelConfig casts the model at
 * screenIndex and caches its parameter description. The title, the enabled check, the configurable
 * check and the info messages read that cached paramDesc, while the device list and
 * isAnyDeviceEnabled read deviceScreenModel. All these members use the lateinit fields, so
 * applyTunnelConfig must run before them. reload swaps in the view model's screen, and newInstance
 * stores the index, the config id and the modify flag in the arguments.
 */
package app.dorbevio

import app.bulb.params.DevicePickerParamDescription
import app.bulb.params.DevicesInfo
import app.device3.DeviceItem
import app.screen.model.DevicePickerScreenModel
import app.dorbevio.recap.DisplayedDevice
import app.tunnel.RecapStatus
import app.blockparams.toDeviceKind
import androidx.core.os.bundleOf

class TunnelParamFragment : DeviceListFragment() {
    /**
     * Selected devices Page for Dorbevio Edit: Device screen - Parameter description
     */
    private lateinit var deviceScreenModel: DevicePickerScreenModel
    private lateinit var paramDesc : DevicePickerParamDescription

    override fun applyTunnelConfig(tunnelConfig: RecapStatus) {
         // The cast throws if the screen at this index is not a device picker.
         deviceScreenModel = tunnelConfig.screenModels[screenIndex] as DevicePickerScreenModel
        paramDesc = deviceScreenModel.devicePickerScreenConfiguration.paramDescription()
    }

    override fun isDeviceEnabled(device: DeviceItem): Boolean {
        // Enabled only when allowDeviceTypesSettings has an entry whose deviceType equals the
        // device's kind.
        return paramDesc.allowDeviceTypesSettings.any { it.deviceType == device.deviceType.toDeviceKind() }
    }

    override fun getDeviceItems(): List<DisplayedDevice> {
        return buildDeviceItems(deviceScreenModel)
    }

    override fun getTitle(): String {
        return paramDesc.recapLabel
    }
    
    override fun isAnyDeviceEnabled(devices: List<DeviceItem>): Boolean {
        return devices.any {
            // Reads the filter through deviceScreenModel rather than paramDesc, so after reload it
            // uses the refreshed model; an empty device list gives false.
            deviceScreenModel.devicePickerScreenConfiguration.paramDescription().filterDeviceTypes.contains(it.deviceType.toDeviceKind())
        }
    }

    override fun hasConfigurableDevices(): Boolean {
        return paramDesc.minSelectedDevices == 0
    }

    override fun getInfoMessages(): DevicesInfo? {
        return paramDesc.devicesInfo
    }

    override fun reload() {
        // Only the model is replaced; paramDesc keeps the description from the last
        // applyTunnelConfig.
        deviceScreenModel = viewModel.getScreen(screenIndex)

    }

    companion object {
        fun newInstance(dorbevioUserConfigId: String, screenIndex: Int, modify: Boolean)
            = TunnelParamFragment().apply {
            arguments = bundleOf(
                Pair("screenIndex", screenIndex),
                Pair("userConfigId", dorbevioUserConfigId),
                Pair("modify", modify))
        }
    }
}
