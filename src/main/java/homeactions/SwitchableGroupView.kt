/*
 * Row view for a group of lights or plugs that can be switched on and off from the dashboard. bind
 * stores the command handler and device type, fills the data binding and wires the power switch. A
 * tap then flips the switch's selection at once, reports the action and asks the handler to send
 * the opposite command. The completion callback sets the selection again on the UI thread.
 */
package homeactions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.DeviceEvent
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.ServiceLocator
import app.databinding.SwitchableGroupItemBinding
import app.ui.util2.groupIconRes
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.group.Group
import devicegroup2.groupTag

// Custom view to display group of device(s) with the same type in dashboard
class SwitchableGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    internal val binding = SwitchableGroupItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both lateinit fields are set by bind before the click listener is installed, so a tap never
     * reads them uninitialized.
     */
    private lateinit var groupCommandHandler: GroupSwitchHandler
    private lateinit var groupType: DeviceType

    init {
        setBackgroundResource(R.drawable.ic_state_selectable)
        val p = resources.getDimensionPixelSize(R.dimen.medium_margin)
        setPadding(p, p, p, p)
    }

    private fun onSwitchClick(group: Group, groupSwitchState: SwitchableState, view: View) {
        toggleGroupState(group, groupSwitchState)
    }

    /**
     * A null or any other state adds no state wording to the description.
     */
    private fun getStateContentDescription(groupSwitchState: SwitchableState?) = when(groupSwitchState) {
        SwitchableState.ON  -> context.getString(R.string.dashboard_switchable_group_state_on)
        SwitchableState.OFF -> context.getString(R.string.dashboard_switchable_group_state_off)
        else    -> ""
    }

    /**
     * The command comes from the state captured at the last bind, not from the switch's current
     * selection. ON sends turnOff, OFF sends turnOn, and any other state does nothing, with no
     * analytics either.
     */
    private fun toggleGroupState(group: Group, groupSwitchState: SwitchableState) = with(binding) {
        when (groupSwitchState) {
            SwitchableState.ON -> {
                powerSwitch.isSelected = false
                ServiceLocator.getValueOrThrow().getPushService().clickWithParams(
                    DeviceEvent.GROUP_ACTION_ON_OFF, "off",
                    ScreenTagWithParams(ScreenName.HOME_DASHBOARD, groupType.groupTag)
                )
                groupCommandHandler.turnOff(group) {
                    // post queues the change on this view's UI thread, whatever thread the handler
                    // calls back on.
                    post { powerSwitch.isSelected = true }
                }
            }
            SwitchableState.OFF -> {
                powerSwitch.isSelected = true
                ServiceLocator.getValueOrThrow().getPushService().clickWithParams(
                    DeviceEvent.GROUP_ACTION_ON_OFF, "on",
                    ScreenTagWithParams(ScreenName.HOME_DASHBOARD, groupType.groupTag)
                )
                groupCommandHandler.turnOn(group) {
                    post { powerSwitch.isSelected = false }
                }
            }
            else -> {}
        }
    }

    /**
     * Called on every bind of a recycled row, so each call replaces the handler, the type and the
     * click listener.
     */
    fun bind(group: Group, type: DeviceType, groupEnabled: Boolean,
             groupSwitchState: SwitchableState, switchToggleListener: GroupSwitchHandler
             ) {
        binding.setGroup(group)
        binding.setIndex(type.groupIconRes())
        binding.setState(groupSwitchState)
        binding.setSelected(groupEnabled)
        binding.executePendingBindings()
        this.groupCommandHandler = switchToggleListener
        this.groupType = type
        binding.powerSwitch.setOnClickListener { onSwitchClick(group, groupSwitchState, it) }

        contentDescription = buildContentDescription(group, groupEnabled, groupSwitchState)
    }

    fun buildContentDescription(group: Group, groupEnabled: Boolean, groupSwitchState: SwitchableState): String {
        // Enabled example: the group name plus the on or off wording. A disabled group is
        // described only as disconnected, by name.
        return if (groupEnabled)
            context.getString(R.string.dashboard_switchable_group_cd,
                group.name, getStateContentDescription(groupSwitchState))
        else context.getString(R.string.dashboard_group_disconnected, group.name)
    }
}
