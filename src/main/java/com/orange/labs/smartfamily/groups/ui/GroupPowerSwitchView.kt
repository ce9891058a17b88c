/*
 * Image button that shows a group's power state. Its init sets a transparent background, the power
 * switch icon and a generic description. updateState then sets the enabled, selected and
 * description values from the group and its switch state.
 */
package com.orange.labs.smartfamily.groups.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.group.Group

class GroupPowerSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(com.orange.essentials.otb.R.color.transparent)
        setImageResource(R.drawable.object_powerswitch)
        contentDescription = context.getString(R.string.group_power_switch_description)
    }

    /**
     * Disabling does not clear isSelected, so the icon keeps its last on or off look. Each
     * description string takes the group name as its argument.
     */
    fun updateState(group: Group, enabled: Boolean, switchState: SwitchableState) {
        isEnabled = enabled
        if (enabled) {
            val isOn = SwitchableState.isOn(switchState)
            // Selection drives the drawable's on or off look.
            isSelected = isOn
            contentDescription = if (isOn) resources.getString(R.string.group_power_switch_button_on_cd, group.name)
            else resources.getString(R.string.group_power_switch_button_off_cd, group.name)
        } else {
            contentDescription = resources.getString(R.string.group_power_switch_button_disabled_cd, group.name)
        }
    }
}
