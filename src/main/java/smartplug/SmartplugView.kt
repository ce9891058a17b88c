/*
 * Dashboard tile for a smartplug that binds the plug through data binding, opens the install or
 * details screen on click, and toggles power optimistically. A toggle flips the switch's selected
 * flag, sends the matching on or off command, then immediately writes the new state into the plug
 * and the switch. A PendingSwitch callback keeps the state from before the toggle and restores it
 * if the command fails, also reporting the error and posting a dashboard event. Taps on a
 * disconnected plug leave the switch untouched.
 */
package smartplug

import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import api.client.ApiResult
import com.orange.labs.smartfamily.devices.smartplug.details.SmartplugDetailsActivity
import com.orange.labs.smartfamily.devices.smartplug.install.SmartPlugInstallActivity
import com.orange.labs.smartfamily.devices.tuyable.install.InstallType
import com.orange.labs.smartfamily.devices.tuyable.install.TuyaDeviceInstallActivity
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceGroup
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.SwitchableState
import app.databinding.SmartplugItemViewBinding
import analytics.DashboardEvent
import app.device.deviceKindOf
import app.device2.DeviceService
import app.devices.ui.DeviceItemView
import app.ServiceLocator
import app.devtool.ErrorReporter
import logging.Logger2

class SmartplugView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : DeviceItemView<Smartplug>(context, attrs, defStyleAttr) {

    /**
     * Inflated directly into this view as its parent.
     */
    internal val binding = SmartplugItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val reportingManager: ReportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }
    private val deviceService: DeviceService by lazy { ServiceLocator.getValueOrThrow().getStorageRepo() }
    private val eventBus = ErrorReporter

    override fun describeDevice(device: Smartplug): String {
        return SmartplugContentDescription.getContentDescription(device, context)
    }

    override fun bindDetails(device: Smartplug) {
        binding.setSmartplug(device)
        binding.executePendingBindings()
        // Listeners are set again on every bind and capture the plug passed in, so a rebind
        // replaces the previous ones.
        binding.powerSwitch.setOnClickListener { toggleSwitch(device) }
        setOnClickListener { openDetails(device) }
    }

    private fun openDetails(smartplug: Smartplug) {
        when {
            // Any status other than INSTALLED sends the user to installation instead of details.
            smartplug.serviceStatus != DeviceServiceStatus.INSTALLED -> {
                Logger2.info("Device not fully installed")

                Logger2.info("smartplug")
                // The TUYA_BY_ORANGE group uses the Tuya installer with the SMART_PLUG type; every
                // other group uses the smartplug installer.
                if (smartplug.deviceKey.group == DeviceGroup.TUYA_BY_ORANGE) {
                    context.startActivity(
                        TuyaDeviceInstallActivity.newIntent(
                            context,
                            smartplug.deviceKey.id,
                            InstallType.SMART_PLUG
                        )
                    )
                } else {
                    context.startActivity(
                        SmartPlugInstallActivity.createIntent(
                            context,
                            smartplug.deviceKey.id
                        )
                    )
                }
            }

            else -> {
                // The analytics click is recorded before the details screen starts.
                reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DETAILS, smartplug.deviceKindOf().label.value, ScreenTag.HOME_DASHBOARD)
                SmartplugDetailsActivity.LAUNCHER.start(context, smartplug.deviceKey.id)
            }
        }
    }

    /**
     * state is the value to roll back to, meaning the plug's state before the toggle was sent.
     */
    private inner class PendingSwitch(val smartplug: Smartplug, val state: SwitchableState) {
        /**
         * Only error results act; on success the optimistically written state is kept.
         */
        fun createCallback(): (ApiResult) -> Unit = { it ->
            it.onError { code ->
                reportingManager.onError(ErrorCategory.SMARTPLUG, ErrorCause.DEVICE_COMMAND_FAILED)
                eventBus.post(DashboardEvent.DashboardDeviceCommandErrorEvent(smartplug))
                // Restores the previous state on both the plug object and the switch.
                smartplug.state = state
                binding.powerSwitch.updateState(smartplug, smartplug.state)
            }
        }
    }

    private fun toggleSwitch(smartplug: Smartplug) {
        if (smartplug.isConnected) {
            // The flag is flipped first, and its new value picks the command: an unselected result
            // sends off with rollback to ON and sets OFF; a selected result sends on with rollback
            // to OFF and sets ON.
            binding.powerSwitch.isSelected = !binding.powerSwitch.isSelected
            Logger2.info("switch : ${binding.powerSwitch.isSelected}")
            val state = if (!binding.powerSwitch.isSelected) {
                reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "off", ScreenTagWithParams(ScreenName.HOME_DASHBOARD, smartplug.deviceKindOf().label.value))
                deviceService.sendDeviceCommand(smartplug.deviceKey, DeviceCommand.offCommand(), PendingSwitch(smartplug, SwitchableState.ON).createCallback())
                SwitchableState.OFF
            } else {
                reportingManager.clickWithParams(DeviceEvent.ACTION_ON_OFF, "on", ScreenTagWithParams(ScreenName.HOME_DASHBOARD, smartplug.deviceKindOf().label.value))
                deviceService.sendDeviceCommand(smartplug.deviceKey, DeviceCommand.onCommand(), PendingSwitch(smartplug, SwitchableState.OFF).createCallback())
                SwitchableState.ON
            }
            // Applied before the command result arrives; a failure later undoes it through the
            // PendingSwitch callback.
            smartplug.state = state
            binding.powerSwitch.updateState(smartplug, smartplug.state)
        }
    }
}
