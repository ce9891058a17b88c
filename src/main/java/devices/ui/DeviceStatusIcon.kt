/*
 * Maps device warning statuses to small drawable resources and binds non-null devices into the
 * icon-and-state view.
 */
package devices.ui

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconAndStateView
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceWarningStatus
import app.device3.DeviceItem

fun DeviceWarningStatus.getWarningIcon() =
        when (this) {
            // Not configured and disconnected share the error icon, while low battery gets the
            // warning icon.
            DeviceWarningStatus.NOT_CONFIGURED, DeviceWarningStatus.DISCONNECTED -> R.drawable.ic_list_error
            DeviceWarningStatus.LOW_BATTERY -> R.drawable.ic_list_warning
            DeviceWarningStatus.WATER_LEAK_DETECTED -> R.drawable.ic_device_water_leak_detected_small
            else -> 0
        }

fun DeviceIconAndStateView.bindDeviceWithState(device: DeviceItem?) {
    if (device != null) bindDevice(device)
}
