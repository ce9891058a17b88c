/*
 * Drives the on/off test screen: start records the device key and install config and sets the
 * initial state and texts, so it must run before turnOn or turnOff. Those methods are
 * lateinit-backed and would throw if called first. Commands update the state optimistically, then
 * send through DeviceService. On failure the callback reports the error and restores the previous
 * state.
 */
package app.install

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import api.client.ApiResult
import app.ServiceLocator
import app.analytics.ReportingManager
import app.device2.DeviceService
import app.devtool.ErrorReporter
import analytics.DashboardEvent
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.SwitchableState

class SwitchTestViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo(),
    private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService()
) : ViewModel() {

    private lateinit var deviceKey: DeviceKey
    private lateinit var installConfig: InstallConfig


    private val stateData = MutableLiveData(SwitchableState.UNKNOWN)
    /**
     * distinctUntilChanged keeps observers from being notified again when the same state is set
     * twice.
     */
    val stateLiveData: LiveData<SwitchableState> = Transformations.distinctUntilChanged(stateData)

    private val titleData = MutableLiveData(R.string.empty)
    val titleLiveData: LiveData<Int> = Transformations.distinctUntilChanged(titleData)

    private val explanationData = MutableLiveData(R.string.empty)
    val explanationLiveData: LiveData<Int> = Transformations.distinctUntilChanged(explanationData)

    /**
     * The state passed in is the one to restore on error. A successful result changes nothing, so
     * the optimistic state stays.
     */
    private fun createResultCallback(state: SwitchableState): (ApiResult) -> Unit
            = { result ->
        result
            .onError {
                // The error is reported under the install config's own install error, with a
                // device-command-failed cause.
                reportingManager.onError(installConfig.getInstallError(), ErrorCause.DEVICE_COMMAND_FAILED)
                ErrorReporter.post(DashboardEvent.DashboardRefreshed)
                stateData.value = state
            }
    }

    private fun showState(state: SwitchableState, title: Int, explanation: Int) {
        stateData.value = state
        titleData.value = title
        explanationData.value = explanation
    }

    fun start(deviceKey: DeviceKey, installConfig: InstallConfig) {
        this.deviceKey = deviceKey
        this.installConfig = installConfig

        // Smart plugs start shown as OFF and bulbs as ON. Any other config leaves the state and
        // texts as they already were, which is UNKNOWN and empty on a fresh model.
        when (installConfig) {
            InstallConfig.SMARTPLUG, InstallConfig.TUYA_SMARTPLUG -> showState(
                SwitchableState.OFF,
                R.string.start_pairing_smartplug_test_title,
                R.string.start_pairing_smartplug_test_explanation
            )
            InstallConfig.TUYA_LIGHTBULB -> showState(
                SwitchableState.ON,
                R.string.start_pairing_lightbulb_test_title,
                R.string.start_pairing_lightbulb_test_explanation
            )
            InstallConfig.COLORED_LIGHT_BULB, InstallConfig.DIMMABLE_LIGHT_BULB -> showState(
                SwitchableState.ON,
                R.string.test_colored_light_bulb_success,
                R.string.empty
            )
            else -> {}
        }
    }

    fun turnOff() {
        // Example: from ON, the state flips to OFF at once, and if the off command fails the
        // callback sets it back to ON.
        stateData.value = SwitchableState.OFF
        deviceService
            .sendDeviceCommand(
                deviceKey,
                DeviceCommand.offCommand(),
                createResultCallback(SwitchableState.ON)
            )
    }

    fun turnOn() {
        // The mirror of turnOff: the state shows ON immediately and reverts to OFF if the command
        // fails.
        stateData.value = SwitchableState.ON
        deviceService.sendDeviceCommand(
            deviceKey,
            DeviceCommand.onCommand(),
            createResultCallback(SwitchableState.OFF)
        )
    }
}
