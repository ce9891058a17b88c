/*
 * Shows one thermostat in a device list with its data-bound layout, a mode-specific icon and an
 * accessibility description from ThermostatDescriptions. Each bind replaces the click listener. A
 * tap opens the details screen only when the mode is known and the thermostat is connected.
 */
package thermostat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import app.databinding.ThermostatItemBinding
import app.devices.ui.DeviceItemView

import com.orange.labs.smartfamily.devices.dordatix.details.ThermostatDetailsActivity
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.Thermostat

class ThermostatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DeviceItemView<Thermostat>(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot set to true, so this view becomes its parent as
     * soon as it is constructed.
     */
    internal val binding = ThermostatItemBinding.inflate(LayoutInflater.from(context), this, true)

    override fun describeDevice(device: Thermostat) =
        ThermostatDescriptions.describeThermostat(device, context)

    /**
     * executePendingBindings applies the new thermostat right away instead of on the next frame;
     * the click listener is set again on every bind, so it always refers to the latest device.
     */
    override fun bindDetails(device: Thermostat) {
        binding.setThermostat(device)
        binding.executePendingBindings()
        binding.iconView.setImageResource(iconFor(device))
        setOnClickListener { onClickDevice(device, it) }
    }

    private fun onClickDevice(device: Thermostat, view: View) {
        openDetails(device)
    }

    private fun openDetails(thermostat: Thermostat) {
        // Taps on a disconnected thermostat or one in UNKNOWN mode do nothing.
        if (thermostat.energyMode !== EnergyMode.UNKNOWN && thermostat.isConnected) {
            val factory = ThermostatDetailsActivity.factory
            context.startActivity(factory.createIntent(context, thermostat.deviceKey.id))
        }
    }

    /**
     * Icons are grouped like the description phrases, with MANUAL, OFF and MAX sharing one icon,
     * but UNKNOWN gets its own icon instead of being left out.
     */
    private fun iconFor(thermostat: Thermostat): Int = when (thermostat.energyMode) {
        EnergyMode.SCHEDULE -> R.drawable.ic_thermostat_mode_schedule
        EnergyMode.MANUAL, EnergyMode.OFF, EnergyMode.MAX -> R.drawable.ic_thermostat_mode_manual
        EnergyMode.AWAY -> R.drawable.ic_thermostat_mode_away
        EnergyMode.FROST -> R.drawable.ic_thermostat_mode_frost
        EnergyMode.UNKNOWN -> R.drawable.ic_thermostat_mode_unknown
    }
}
