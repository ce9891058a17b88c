/*
 * Drives an awning's details screen by turning button and slider actions into device commands and
 * reporting each action. Each action defers its work through one shared DelayedRunner. When the
 * work runs, it sends the command through DeviceService and reports the click. Any command that
 * fails records an error and sets commandFailed. setAwning must run first, because every command
 * and getter reads the lateinit awning state.
 */
package awning.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenName
import app.analytics.ScreenTagWithParams
import app.analytics.UiEvent
import app.core.DelayedRunner
import app.device.DeviceKind
import app.device2.DeviceService
import logging.Logger2
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Awning
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.RadioProtocol

/**
 * The defaults come from ServiceLocator, which throws if no value is registered, so tests or
 * callers can inject their own instances instead.
 */
class AwningDetailsViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo(),
    private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService(),
    private var sendCommandDebouncer: DelayedRunner = DelayedRunner(COMMAND_DEBOUNCE_MS),
) : ViewModel() {
    companion object {
        /**
         * The delay in milliseconds given to the DelayedRunner that every command action schedules
         * through.
         */
        private const val COMMAND_DEBOUNCE_MS = 500L
    }

    /**
     * Set to true on any failed command, and never reset here, so observers see the same value
     * again after any later failure.
     */
    var commandFailed = MutableLiveData<Boolean>()
        private set

    /**
     * Both fields are lateinit: calling a command or getter before setAwning throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var awning: Awning
    private lateinit var deviceKey: DeviceKey

    /**
     * deviceKey is copied here, so a later call retargets any command lambda that has not run yet,
     * since the lambdas read the field when they execute.
     */
    fun setAwning(awning: Awning) {
        deviceKey = awning.deviceKey
        this.awning = awning
    }

    fun open() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Awning.createOpenCommand()) { result ->
                result.onSuccess { Logger2.info("sent open command") }
                // The failure path reports the error and sets the LiveData value directly, so it
                // relies on the result callback running on the main thread.
                result.onError {
                    reportingManager.onError(ErrorCategory.AWNING, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailed.value = true
                }
            }

            // The click is reported inside the scheduled block, after the send is started, so it
            // is reported only when the scheduled work actually runs.
            reportingManager.onElementClick(UiEvent.OPEN, getReportingParams())
        }
    }

    fun close() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Awning.createCloseCommand()) { result ->
                result.onSuccess { Logger2.info("sent close command") }
                result.onError {
                    reportingManager.onError(ErrorCategory.AWNING, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailed.value = true
                }
            }
            reportingManager.onElementClick(UiEvent.CLOSE, getReportingParams())
        }
    }

    fun stop() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Awning.createStopCommand()) { result ->
                result.onSuccess { Logger2.info("sent stop command") }
                result.onError {
                    reportingManager.onError(ErrorCategory.AWNING, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailed.value = true
                }
            }

            reportingManager.onElementClick(UiEvent.STOP, getReportingParams())
        }
    }

    /**
     * Sends the awning's "my" command, which is tracked as UiEvent.MY.
     */
    fun sendMyPosition() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Awning.createMyCommand()) { result ->
                result.onSuccess { Logger2.info("sent my command") }
                result.onError {
                    reportingManager.onError(ErrorCategory.AWNING, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailed.value = true
                }
            }

            reportingManager.onElementClick(UiEvent.MY, getReportingParams())
        }
    }

    /**
     * Takes a level in display terms and sends 100 minus it. For example, a slider value of 30 is
     * sent as 70, and 70 is the value reported.
     */
    fun setLevel(level: Int) {
        // inverse the value
        val invertedLevel = 100 - level

        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Awning.createSetLevelCommand(invertedLevel)) { result ->
                result.onSuccess { Logger2.info("sent level command with value %d", level) }
                result.onError {
                    reportingManager.onError(ErrorCategory.AWNING, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailed.value = true
                }
            }

            reportingManager.clickWithParams(DeviceEvent.ACTION_SET_LEVEL, invertedLevel.toString(), getReportingParams())
        }
    }

    // The displayed level is the inverse of the device's position level.
    fun getCurrentLevel(): Int? {
        // Returns null when the device has no known position. Otherwise it maps 70 back to 30, the
        // reverse of setLevel.
        return awning.positionLevel?.let { 100 - it }
    }

    /**
     * Gives true only for devices on the IO radio protocol.
     */
    fun isIoProtocol(): Boolean =
            awning.radioProtocol == RadioProtocol.IO

    /**
     * Builds a new tag on each call, using the same screen and awning route for every action.
     */
    fun getReportingParams(): ScreenTagWithParams {
        return ScreenTagWithParams(ScreenName.DEVICE_DETAILS, DeviceKind.AWNING.route)
    }

    fun getSliderDescription(context: Context): String {
        // getCurrentLevel may be null here, and that null is passed as-is into the string format.
        return context.getString(R.string.awning_details_slider_cd, awning.installationPin, getCurrentLevel())
    }

    /**
     * Formats the same text as getSliderDescription, but uses the given level, such as a value the
     * slider has not yet sent.
     */
    fun getSliderDescriptionForLevel(context: Context, level: Int): String {
        return context.getString(R.string.awning_details_slider_cd, awning.installationPin, level)
    }

    fun getSeekbarDescription(context: Context): String {
        return context.getString(R.string.awning_details_slider_seekbar_cd)
    }
}
