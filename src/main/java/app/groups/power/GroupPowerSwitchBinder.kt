/*
 * Pushes a group's power state into its switch view, and does nothing when the group is null.
 */
package app.groups.power

import com.orange.labs.smartfamily.groups.ui.GroupPowerSwitchView
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.group.Group

object GroupPowerSwitchBinder {
    @JvmStatic
    fun applyPowerState(view: GroupPowerSwitchView, group: Group?, isOn: Boolean, state: SwitchableState) {
        group ?: return
        view.updateState(group, isOn, state)
    }
}
