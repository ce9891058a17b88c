/*
 * Builds the accessibility description of a smartplug: a connected plug is described by name,
 * location and on/off wording, a disconnected one only by name and location.
 */
package smartplug

import android.content.Context
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState

object SmartplugContentDescription {
    fun getContentDescription(device: Smartplug, context: Context): String =
        if (device.isConnected)
            context.getString(R.string.dashboard_smartplug_cd, device.name, device.location, getStateContentDescription(device.state, context))
        else
            context.getString(R.string.dashboard_smartplug_short_cd, device.name, device.location)

    /**
     * A null state, or any state other than ON or OFF, yields an empty string that is still passed
     * into the full format.
     */
    private fun getStateContentDescription(state: SwitchableState?, context: Context): String =
            when (state) {
                SwitchableState.ON -> context.getString(R.string.dashboard_device_state_on)
                SwitchableState.OFF -> context.getString(R.string.dashboard_device_state_off)
                else -> ""
            }
}
