/*
 * Extension that hands a non-null device to setDevice and ignores null.
 */
package devices.ui

import com.orange.labs.smartfamily.devices.common.ui.DeviceIconView
import app.device3.DeviceItem

fun DeviceIconView.bindDeviceIcon(device: DeviceItem?) {
    if (device != null) setDevice(device)
}
