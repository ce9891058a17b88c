/*
 * Closed set of device result states, in which only Ok carries a DeviceItem and every other case
 * is a payload-free singleton.
 */
package app.install

import app.device3.DeviceItem

sealed class DeviceResult {

    object Cancelled : DeviceResult()
    data class Ok(val device: DeviceItem) : DeviceResult()
    object Loading : DeviceResult()
    object Unknown : DeviceResult()
    object Failed : DeviceResult()
    object Idle : DeviceResult()
}
