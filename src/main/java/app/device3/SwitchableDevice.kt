/*
 * Exposes a device's switchable state and whether it is currently connected.
 */
package app.device3

import com.orange.smartlife.client.device.SwitchableState

interface SwitchableDevice {
    val state: SwitchableState
    val isConnected: Boolean
}
