/*
 * Image button that shows a device's power state. The init block sets a transparent background,
 * the power-switch image and a default description. updateState then enables, selects and relabels
 * the button from the device's connection and the given SwitchableState.
 */
package com.orange.labs.smartfamily.devices.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.SwitchableState
import app.device3.DeviceItem

class PowerSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageButton(context, attrs, defStyle) {
    init {
        setBackgroundResource(com.orange.essentials.otb.R.color.transparent)
        setImageResource(R.drawable.object_powerswitch)
        contentDescription = context.getString(R.string.power_switch_description)
    }

    fun updateState(
        device: DeviceItem, powerSwitch: SwitchableState?
    ) {
        // A disconnected device disables the button and leaves isSelected at its last value; only
        // the description changes.
        isEnabled = device.isConnected
        if (device.isConnected) {
            val switch = SwitchableState.isOn(powerSwitch)
            isSelected = switch
            // Each description is formatted with the device's installation pin, so the announced
            // text names the device and says whether its switch is on, off or disabled.
            contentDescription = if (switch) {
                resources.getString(R.string.power_switch_button_on_cd, device.installationPin)
            } else {
                resources.getString(R.string.power_switch_button_off_cd, device.installationPin)
            }

        } else {
            contentDescription = resources.getString(R.string.power_switch_button_disabled_cd, device.installationPin)
        }
    }
}
