/*
 * Shows the devices picked for a tunnel configuration as DeviceView rows inside a recap layout.
 * Subclasses supply the title, the selected devices, the info texts and the enabled checks. When
 * the tunnel config loads, the subclass applies it, the full device list is stored, and
 * refreshTitle rebuilds the rows. refreshScreen rebuilds them too, after the subclass reloads.
 * Rows come from pairing selected device models with loaded devices by id, so nothing can be
 * paired until the stored devices are set.
 */
package app.dorbevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bulb.params.DevicesInfo
import app.core.getBooleanArgument
import app.databinding.TunnelDevicesRecapBinding
import app.device.model.DeviceModel
import app.device3.DeviceItem
import app.screen.model.DevicePickerScreenModel
import app.dorbevio.recap.DisplayedDevice
import app.tunnel.RecapStatus
import telrevex.hasState

/**
 * Device list fragment
 * displays the devices selected for the tunnel configuration
 * customizable for its child classes by providing :
 *  title : the title of the screen
 *  deviceItems : the devices displayed in the screen
 *  infoMessages : the messages used to set up the explanation's text
 */


abstract class DeviceListFragment
    : ScreenFragment<DevicePickerScreenModel>(){
    lateinit var binding: TunnelDevicesRecapBinding
    // Read once from the MODIFY argument; a missing argument counts as false.
    private val isModifyMode by lazy { getBooleanArgument(MODIFY) == true }
    // Holds every device delivered with the last tunnel config, not only the selected ones, and
    // stays empty until onTunnelConfigLoaded runs.
    private var devices: List<DeviceItem> = emptyList()

    abstract fun getTitle()  :String
    abstract fun getDeviceItems() : List<DisplayedDevice>
    abstract fun getInfoMessages(): DevicesInfo?
    abstract fun hasConfigurableDevices (): Boolean
    abstract fun applyTunnelConfig(tunnelConfig: RecapStatus)
    abstract fun reload()
    abstract fun isDeviceEnabled(device: DeviceItem): Boolean
    abstract fun isAnyDeviceEnabled(devices: List<DeviceItem>): Boolean

    /**
     * Create the view of a device
     */
    private fun createDeviceView(displayedDevice : DisplayedDevice): DeviceView {
        val v = DeviceView(requireContext())
        // A row is enabled only when the subclass enables the device and its model also has a
        // state.
        val enabled = isDeviceEnabled(displayedDevice.device) && displayedDevice.deviceModel.hasState()
        v.bind(displayedDevice, enabled)
        return v
    }

    // Keeps the order of deviceModels. A model whose deviceId matches no available device is
    // dropped, and if several devices share an id only the first is used. For example, models [a,
    // b] with devices [b, x] give one pairing, for b.
    private fun pairDevices(deviceModels: List<DeviceModel>, availableDevices: List<DeviceItem>): List<DisplayedDevice> {
        val result = mutableListOf<DisplayedDevice>()
        for (deviceModel in deviceModels)
            availableDevices
                .firstOrNull {
                    it.deviceKey.id == deviceModel.deviceId}
                ?.let { result.add(
                    DisplayedDevice(
                        deviceModel = deviceModel,
                        device = it
                    )
                )}
        return result
    }

    /**
     * Clear and feed the devices list with the given list of devices
     */
    private fun updateDeviceList(list: List<DisplayedDevice>){
        val displayVisibility = View.VISIBLE
        val hideVisibility = View.GONE

        with(binding) {
            devicesContainer.apply {
                // Clearing first means each call rebuilds the rows from scratch, so repeated
                // refreshes do not pile up views.
                removeAllViews()
                for (displayedDevice in list) {
                    val v = createDeviceView(displayedDevice)
                    addView(v)
                }
                // Computed over all stored devices rather than the displayed list, so the
                // empty-state text can tell "nothing compatible" apart from "nothing selected".
                val areAnyDeviceEnabled = isAnyDeviceEnabled(devices)
                visibility = if (list.isNotEmpty())
                    displayVisibility else hideVisibility

                // With an empty list, countText shows if nothing is configurable and title shows
                // if something is; with a non-empty list both are hidden.
                countText.visibility =
                    if (list.isEmpty() && !hasConfigurableDevices())
                        displayVisibility else hideVisibility
                title.visibility =
                    if (list.isEmpty() && hasConfigurableDevices())
                        displayVisibility else hideVisibility

                getInfoMessages()?.let{
                    // The four branches cover every combination of the two flags. For example,
                    // enabled devices in modify mode pick modifyNoSelectedDevices.
                    title.text = if (!areAnyDeviceEnabled && !isModifyMode) it.recapNoCompatibleDevices
                    else if (!areAnyDeviceEnabled && isModifyMode) it.modifyNoCompatibleDevices
                    else if (areAnyDeviceEnabled && !isModifyMode) it.recapNoSelectedDevices
                    else if (areAnyDeviceEnabled && isModifyMode) it.modifyNoSelectedDevices
                    else null }

                // The recap layout reacts to clicks only while at least one device is enabled.
                recapLayout.isClickable = areAnyDeviceEnabled
            }
        }
    }

    override fun onTunnelConfigLoaded(tunnelConfig: RecapStatus,
    devices : List<DeviceItem>) {
        // applyTunnelConfig runs before devices is replaced, so it still sees the previous list,
        // which is empty on first load.
        applyTunnelConfig(tunnelConfig)
        this.devices = devices
        refreshTitle()
    }

    override fun refreshScreen() {
        // Lets the subclass refresh its state before the rows are rebuilt; unlike refreshTitle,
        // this leaves the subtitle as it is.
        reload()
        updateDeviceList(getDeviceItems())
    }


    protected fun refreshTitle() {
        binding.subtitle.text = getTitle()
        updateDeviceList(getDeviceItems())
    }

    /**
     * Builds the list of valid devices to show in the list
     * from a given list of [DeviceModel] and [DeviceItem],
     * devices not found will not be in the returned list
     */
    protected fun buildDeviceItems(screenModel: DevicePickerScreenModel): List<DisplayedDevice> {
            // No selection, or no selected devices, gives an empty list. Pairing uses the stored
            // devices, so before the config loads every selected model is dropped.
            return screenModel.selection?.devices?.let {
                sdevices-> pairDevices(sdevices, devices) } ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = TunnelDevicesRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        private const val MODIFY = "modify"
    }
}
