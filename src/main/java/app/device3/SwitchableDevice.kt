package app.device3

import com.orange.smartlife.client.device.SwitchableState

/**
 * Reports a switchable state together with connection status.
 */
interface SwitchableDevice {
    fun getState(): SwitchableState
    fun isConnected(): Boolean
}
