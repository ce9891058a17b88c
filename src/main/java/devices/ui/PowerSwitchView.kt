/*
 * Static binding that updates the power switch view with a device and its switchable state.
 */
package devices.ui

import com.orange.labs.smartfamily.devices.common.ui.PowerSwitchView
import com.orange.smartlife.client.device.SwitchableState
import app.device3.DeviceItem

object PowerSwitchBindings {
    @JvmStatic
    fun bindPowerSwitch(view: PowerSwitchView, device: DeviceItem?, state: SwitchableState?) {
        // A null state is still passed through; only a null device skips the update.
        if (device != null) view.updateState(device, state)
    }
}
