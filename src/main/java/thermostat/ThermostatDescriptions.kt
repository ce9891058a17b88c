/*
 * Builds spoken descriptions by joining a base phrase with optional mode and temperature phrases.
 * Both public entry points choose a base string and pass it to joinLabels, which drops null parts
 * and separates the rest with single spaces. Temperatures use French number formatting, so 19.5
 * becomes "19,5".
 */
package thermostat

import android.content.Context

import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.Thermostat

import java.text.NumberFormat
import java.util.Locale

/**
 * Builds accessibility descriptions from a thermostat's energy mode and temperatures.
 */
object ThermostatDescriptions {

    /** Describes a thermostat from its name, connection state, energy mode and temperatures. */
    fun describeThermostat(thermostat: Thermostat, context: Context): String {
        // A disconnected thermostat gets only the disconnected phrase, with no mode or temperature
        // parts.
        if (!thermostat.isConnected) {
            return context.getString(R.string.dashboard_thermostat_cd_name_disconnected, thermostat.installationPin)
        }
        val base = context.getString(R.string.dashboard_thermostat_cd_name, thermostat.installationPin)
        return joinLabels(
            context = context,
            base = base,
            mode = thermostat.energyMode,
            targetTemperature = thermostat.energyTargetTemperature,
            currentTemperature = thermostat.energyCurrentTemperature
        )
    }

    /** Describes the thermostat detail display from the given mode and temperatures. */
    fun describeView(
        context: Context,
        energyMode: EnergyMode,
        targetTemperature: Double?,
        currentTemperature: Double?
    ): String {
        val base = context.getString(R.string.thermostat_detail_display_view_cd)
        return joinLabels(context, base, energyMode, targetTemperature, currentTemperature)
    }

    /**
     * listOfNotNull drops missing parts: an UNKNOWN mode with target 20.0 and no current
     * temperature gives the base phrase followed only by the target phrase containing "20".
     */
    private fun joinLabels(
        context: Context,
        base: String,
        mode: EnergyMode,
        targetTemperature: Double?,
        currentTemperature: Double?
    ): String {
        return listOfNotNull(
            base,
            formatModeLabel(context, mode),
            formatTargetTemperature(context, targetTemperature),
            formatCurrentTemperature(context, currentTemperature)
        ).joinToString(" ")
    }

    /**
     * MANUAL, OFF and MAX share one phrase; UNKNOWN gives null, so joinLabels leaves out the mode.
     */
    private fun formatModeLabel(context: Context, mode: EnergyMode): String? = when (mode) {
        EnergyMode.SCHEDULE -> context.getString(R.string.dashboard_thermostat_cd_energy_mode_schedule)
        EnergyMode.AWAY -> context.getString(R.string.dashboard_thermostat_cd_energy_mode_away)
        EnergyMode.FROST -> context.getString(R.string.dashboard_thermostat_cd_energy_mode_frost)
        EnergyMode.MANUAL, EnergyMode.OFF, EnergyMode.MAX -> context.getString(R.string.dashboard_thermostat_cd_energy_mode_manuel)
        EnergyMode.UNKNOWN -> null
    }

    /** Formats the target temperature, or returns null if it is absent. */
    private fun formatTargetTemperature(context: Context, temperature: Double?): String? {
        // A new French NumberFormat is made on each call and uses a comma as the decimal
        // separator, so 21.5 is inserted as "21,5".
        return temperature?.let {
            context.getString(
                R.string.dashboard_thermostat_cd_energy_target_temperature,
                NumberFormat.getInstance(Locale.FRENCH).format(it)
            )
        }
    }

    /**
     * Formats like the target temperature but uses the current-temperature string; a null
     * temperature gives null, so the part is left out.
     */
    private fun formatCurrentTemperature(context: Context, temperature: Double?): String? {
        return temperature?.let {
            context.getString(
                R.string.dashboard_thermostat_cd_energy_current_temperature,
                NumberFormat.getInstance(Locale.FRENCH).format(it)
            )
        }
    }
}
