/*
 * Backs a shutter details screen by holding the shutter passed to setShutter and turning button
 * and slider actions into device commands sent through the device service. Every command is handed
 * to one shared DelayedRunner built with 500L, and the send and its click report run only when
 * that runner executes the block. A failed send is reported to the reporting manager and posts
 * true on commandFailedLiveData. The class also inverts the stored position for display and picks
 * accessibility strings by shutter type. setShutter must be called first, because reading either
 * lateinit field before then throws.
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
import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.RadioProtocol
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.ShutterType

class ShutterDetailsViewModel(
    private val deviceService: DeviceService = ServiceLocator.getValueOrThrow().getStorageRepo(),
    private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService(),
    private val sendCommandDebouncer: DelayedRunner = DelayedRunner(
        500L
    )
) : ViewModel() {

    /**
     * Set only by setShutter; currentLevel, isIoProtocol and the description methods all read it.
     */
    private lateinit var shutter: Shutter
    /**
     * Copied from the shutter in setShutter and used as the target of every command.
     */
    private lateinit var deviceKey: DeviceKey
    /**
     * Only ever receives true, and never from the success path; postValue is used so the result
     * callback may post from a thread other than the main one.
     */
    val commandFailedLiveData = MutableLiveData<Boolean?>()

    fun setShutter(shutter: Shutter) {
        deviceKey = shutter.deviceKey
        this.shutter = shutter
    }

    /**
     * Built fresh on each call, but its contents are the same for every command.
     */
    fun createReportingParams(): ScreenTagWithParams =
        ScreenTagWithParams(ScreenName.DEVICE_DETAILS, DeviceKind.SHUTTER.route)

    fun sendOpenCommand() {
        // The send and the click report both sit inside the scheduled block, so neither happens at
        // tap time; they run only if and when the runner executes the block.
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Shutter.openCommand()) { res ->
                res.onSuccess {
                    Logger2.log("sent open command")
                }
                res.onError {
                    reportingManager.onError(ErrorCategory.SHUTTER, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailedLiveData.postValue(true)
                }
            }
            // Called right after sendDeviceCommand returns, so the click is reported whatever the
            // command result turns out to be.
            reportingManager.onElementClick(UiEvent.OPEN, createReportingParams())
        }
    }

    fun sendCloseCommand() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Shutter.closeCommand()) { res ->
                res.onSuccess {
                    Logger2.log("sent close command")
                }
                res.onError {
                    reportingManager.onError(ErrorCategory.SHUTTER, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailedLiveData.postValue(true)
                }
            }
            reportingManager.onElementClick(UiEvent.CLOSE, createReportingParams())
        }
    }

    fun sendMyCommand() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Shutter.myCommand()) { res ->
                res.onSuccess {
                    Logger2.log("sent my command")
                }
                res.onError {
                    reportingManager.onError(ErrorCategory.SHUTTER, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailedLiveData.postValue(true)
                }
            }
            reportingManager.onElementClick(UiEvent.MY, createReportingParams())
        }
    }

    fun sendStopCommand() {
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Shutter.stopCommand()) { res ->
                res.onSuccess {
                    Logger2.log("sent stop command")
                }
                res.onError {
                    reportingManager.onError(ErrorCategory.SHUTTER, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailedLiveData.postValue(true)
                }
            }
            reportingManager.onElementClick(UiEvent.STOP, createReportingParams())
        }
    }

    /**
     * The argument is an inverted level: the level sent to the device is 100 minus it.
     */
    fun sendLevelCommand(invertedLevel: Int) {
        // Computed before scheduling, so the block captures the already inverted value; for
        // example, an invertedLevel of 30 sends a level of 70.
        val level = 100 - invertedLevel
        sendCommandDebouncer.schedule {
            deviceService.sendDeviceCommand(deviceKey, Shutter.setLevelCommand(level)) { res ->
                res.onSuccess {
                    // Logs the argument as received, not the level actually sent to the device.
                    Logger2.log("sent level command with value %d", invertedLevel)
                }
                res.onError {
                    reportingManager.onError(ErrorCategory.SHUTTER, ErrorCause.DEVICE_COMMAND_FAILED)
                    commandFailedLiveData.postValue(true)
                }
            }

            // Reports the level that was sent, as a string; for example, an invertedLevel of 30
            // reports "70".
            reportingManager.clickWithParams(
                DeviceEvent.ACTION_SET_LEVEL,
                level.toString(),
                createReportingParams()
            )
        }
    }

    /**
     * Yields null when the device reports no position; otherwise it uses the same inversion as
     * sendLevelCommand, so a position of 70 shows as 30. Feeding that 30 back into
     * sendLevelCommand sends 70 again.
     */
    val currentLevel: Int?
        get() = if (shutter.positionLevel == null) null else 100 - shutter.positionLevel!!

    /**
     * True only for the IO radio protocol; every other protocol, including a null one, gives
     * false.
     */
    val isIoProtocol: Boolean get() = shutter.radioProtocol == RadioProtocol.IO

    /**
     * Roller shutters and unmatched types share one string, and only tilted roller shutters get
     * their own. currentLevel is passed as is, so a null position goes into the format as null.
     */
    fun getSliderDescription(context: Context): String {
        if (shutter.shutterType == ShutterType.ROLLER_SHUTTER) {
            return context.getString(
                R.string.shutter_details_slider_cd,
                shutter.name,
                currentLevel
            )
        } else if (shutter.shutterType == ShutterType.TILTED_ROLLER_SHUTTER) {
            return context.getString(
                R.string.tilted_shutter_details_slider_cd,
                shutter.name,
                currentLevel
            )
        }

        return context.getString(
            R.string.shutter_details_slider_cd,
            shutter.name,
            currentLevel
        )
    }

    /**
     * Same choice of string as getSliderDescription, but it formats the level given by the caller
     * without inverting it.
     */
    fun getSliderDescriptionForLevel(context: Context, level: Int): String {
        if (shutter.shutterType == ShutterType.ROLLER_SHUTTER) {
            return context.getString(
                R.string.shutter_details_slider_cd,
                shutter.name,
                level
            )
        } else if (shutter.shutterType == ShutterType.TILTED_ROLLER_SHUTTER) {
            return context.getString(
                R.string.tilted_shutter_details_slider_cd,
                shutter.name,
                level
            )
        }

        return context.getString(
            R.string.shutter_details_slider_cd,
            shutter.name,
            level
        )
    }

    /**
     * Takes no level or name; as with the slider text, only tilted roller shutters get a different
     * string.
     */
    fun getSeekbarDescription(context: Context): String {
        if (shutter.shutterType == ShutterType.ROLLER_SHUTTER) {
            return context.getString(R.string.shutter_details_slider_seekbar_cd)
        } else if (shutter.shutterType == ShutterType.TILTED_ROLLER_SHUTTER) {
            return context.getString(R.string.tilted_shutter_details_slider_seekbar_cd)
        }

        return context.getString(R.string.shutter_details_slider_seekbar_cd)
    }
}
