/*
 * Callback a row uses to flip a device's selection.
 */
package app.groupcreation

import app.device3.DeviceItem

interface DeviceToggleListener {
    fun toggleDevice(device: DeviceItem)
}
