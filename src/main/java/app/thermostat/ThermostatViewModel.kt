/*
 * Keeps a thermostat's mode, current temperature and target temperature as LiveData, and turns
 * user actions into device commands. updateFromThermostat must run first: it stores the device key
 * and the initial mode and target, and later calls refresh the target only outside manual mode.
 * The step methods and setEnergyMode all go through applyEnergyMode, which updates the LiveData at
 * once and hands the send to updateCommandDebounce. Send failures are reported and flagged through
 * commandFailed.
 */
package app.thermostat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.core.DelayedRunner
import app.device.DeviceKind
import app.device2.DeviceService
import logging.Logger2
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.Thermostat

class ThermostatViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo(),
    private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService(),
    private val updateCommandDebounce: DelayedRunner = DelayedRunner(500)
) : ViewModel(), ThermostatControls {

    private lateinit var deviceKey: DeviceKey
    private var commandFailed = MutableLiveData<Boolean>()
    private val energyMode = MutableLiveData<EnergyMode>()
    private val manualTemperature = MutableLiveData<Celsius>()
    private val targetTemperature = MutableLiveData<Celsius>()
    /**
     * Guards the first-update branch. Once it is true, deviceKey is set and energyMode is no
     * longer taken from device updates.
     */
    private var initialized = false

    fun updateFromThermostat(thermostat: Thermostat) {
        if (!initialized) {
            deviceKey = thermostat.deviceKey
            // postValue delivers later on the main thread, so .value may still hold the old value
            // right after this call.
            targetTemperature.postValue(Celsius(thermostat.energyTargetTemperature))
            energyMode.postValue(thermostat.energyMode)
            initialized = true
        } else {
            // In manual mode the locally set target temperature is kept.
            if (energyMode.value != EnergyMode.MANUAL) {
                targetTemperature.postValue(Celsius(thermostat.energyTargetTemperature))
            }
        }
        // Holds the device's current temperature on every update. setEnergyMode uses it as the
        // starting target for manual mode.
        manualTemperature.postValue(Celsius(thermostat.energyCurrentTemperature))
    }

    private fun clampTemperature(temperature: Double): Double {
        // Limits the value to 7.0..30.0; for example, 30.3 becomes 30.0 and 6.5 becomes 7.0.
        return Math.max(Math.min(temperature, 30.0), 7.0)
    }

    override fun increaseTemperature() {
        // Adds one 0.5 step to the target and clamps it, so 29.8 gives 30.0. With no target yet it
        // falls back to 19.0. Any step switches the mode to MANUAL.
        val newTemperature = targetTemperature.value?.degree?.let {
            clampTemperature(it + 0.5)
        } ?: 19.0
        // The reported value is formatted with one decimal in the default locale.
        reportingManager.clickWithParams(DeviceEvent.DORDATIX_INCREASE_THERMOSTAT_TARGET_TEMPERATURE,
            String.format("%.1f", newTemperature),
            ScreenTagWithParams(ScreenName.DEVICE_DETAILS, DeviceKind.THERMOSTAT_DORDATIX.route)
        )
        applyEnergyMode(EnergyMode.MANUAL, newTemperature)
    }

    override fun decreaseTemperature() {
        // Mirrors increaseTemperature: 7.3 gives 7.0 after clamping, and no target gives 19.0.
        val newTemperature = targetTemperature.value?.degree?.let {
            clampTemperature(it - 0.5)
        } ?: 19.0
        reportingManager.clickWithParams(DeviceEvent.DORDATIX_DECREASE_THERMOSTAT_TARGET_TEMPERATURE,
            String.format("%.1f", newTemperature),
            ScreenTagWithParams(ScreenName.DEVICE_DETAILS, DeviceKind.THERMOSTAT_DORDATIX.route)
        )
        applyEnergyMode(EnergyMode.MANUAL, newTemperature)
    }

    fun canDecrease(): Boolean {
        // These strict limits match the clamp range, so at exactly 7.0 this is false. With no
        // target yet, both checks return false.
        return targetTemperature.value?.degree?.let {
            it > 7.0
        } ?: false
    }

    fun canIncrease(): Boolean {
        return targetTemperature.value?.degree?.let {
            it < 30.0
        } ?: false
    }

    fun getModeTitleRes(): Int? {
        return when (energyMode.value) {
            EnergyMode.SCHEDULE -> R.string.thermostat_schedule_mode
            EnergyMode.FROST -> R.string.thermostat_frost_mode
            EnergyMode.AWAY -> R.string.thermostat_away_mode
            // OFF and MAX share the manual title. A null mode or any other mode gives null.
            EnergyMode.MANUAL, EnergyMode.OFF, EnergyMode.MAX -> R.string.thermostat_manual_mode
            else -> null
        }
    }

    fun getDurationTitleRes(): Int {
        return when (energyMode.value) {
            EnergyMode.MANUAL -> R.string.thermostat_for_duration_in_manual_mode
            else -> R.string.thermostat_until_forever
        }
    }

    fun getEnergyMode(): MutableLiveData<EnergyMode> {
        return energyMode
    }

    fun getManualTemperature(): LiveData<Celsius> {
        return manualTemperature
    }

    fun getTargetTemperature(): LiveData<Celsius> {
        return targetTemperature
    }

    fun getCommandFailed(): MutableLiveData<Boolean> {
        return commandFailed
    }

    /**
     * Set the given mode and target temperature locally, then send them to the device
     * through the debounced command runner.
     */
    private fun applyEnergyMode(mode: EnergyMode, temperature: Double?) {
        if (energyMode.value != mode) {
            // Only update if it's actually changed.
            energyMode.value = mode
        }
        // Uses setValue, so this must run on the main thread. The new target is visible to
        // canIncrease and canDecrease right away.
        targetTemperature.value = Celsius(temperature)
        // deviceKey is read when the scheduled block runs, so updateFromThermostat must have run
        // before it, or that access throws.
        updateCommandDebounce.schedule {
            deviceService.sendDeviceCommand(deviceKey, Thermostat.createThermostatModeCommand(mode, temperature)) {
                it.onSuccess {
                    Logger2.log("sent command")
                }
                it.onError {
                    reportingManager.onError(ErrorCategory.THERMOSTAT, ErrorCause.DEVICE_COMMAND_FAILED)
                    // Only failures set this flag; nothing here resets it to false.
                    commandFailed.value = true
                }
            }
        }
    }

    fun setEnergyMode(energyMode: EnergyMode) {
        // Choosing the current mode does nothing, and no command is sent.
        if (this.energyMode.value != energyMode) {
            if (energyMode == EnergyMode.MANUAL) {
                // Starts manual mode from the current temperature, clamped, or from 19.0 if it is
                // unknown. For example, 21.3 doubles to 42.6, rint gives 43, and halving gives
                // 21.5. rint rounds halves to even, so 21.25 becomes 21.0.
                val temperature = manualTemperature.value?.degree?.let {
                    clampTemperature(it)
                } ?: 19.0

                // Round it to the nearest 0.5 step.
                applyEnergyMode(energyMode, Math.rint(temperature * 2) / 2.0)
            } else {
                // Other modes carry a null temperature. This also clears the local target until
                // the next device update sets it again.
                applyEnergyMode(energyMode, null)
            }
        }
    }
}
