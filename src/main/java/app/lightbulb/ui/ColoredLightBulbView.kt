/*
 * Shows one bulb as a dashboard card. bindDetails pushes the bulb into the data binding and wires
 * the switch and card clicks. A switch tap flips the bulb's switchState at once and sends the
 * matching on or off command; if the result reports an error, the callback restores the previous
 * state and posts an error event. A card tap goes to an install activity or to the details screen,
 * depending on serviceStatus, and reports analytics on the details path.
 */
package app.lightbulb.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import analytics.DashboardEvent
import api.client.ApiResult
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenName
import app.analytics.ScreenTag
import app.analytics.ScreenTagWithParams
import app.databinding.ColoredLightBulbBinding
import app.device.deviceKindOf
import app.device2.DeviceService
import app.devices.ui.DeviceItemView
import app.devtool.ErrorReporter
import com.orange.labs.smartfamily.devices.coloredlightbulb.details.ColoredLightBulbDetailsActivity
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.ColoredLightBulbInstallActivity
import com.orange.labs.smartfamily.devices.coloredlightbulb.install.DimmableLightBulbInstallActivity
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceCommand
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.SwitchableState
import lightcolor.bulbType
import logging.Logger2

/**
 * Dashboard card for a light bulb: the power switch sends on/off, a tap opens the details (or the
 * install flow while the bulb is not installed).
 */
class ColoredLightBulbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DeviceItemView<ColoredLightBulb>(context, attrs, defStyleAttr) {

    internal val binding = ColoredLightBulbBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both services are looked up lazily, on the first click that needs them, not when the card is
     * built.
     */
    private val reportingManager: ReportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }
    private val deviceService: DeviceService by lazy { ServiceLocator.getValueOrThrow().getStorageRepo() }

    /**
     * Builds the card's description from the name, the location and an on or off word; any state
     * other than ON is described as off.
     */
    override fun describeDevice(device: ColoredLightBulb): String {
        val state = context.getString(
            if (device.state == SwitchableState.ON) R.string.dashboard_device_state_on else R.string.dashboard_device_state_off
        )
        return context.getString(R.string.dashboard_coloredlightbulb_cd, device.name, device.location, state)
    }

    override fun bindDetails(device: ColoredLightBulb) {
        binding.setBulb(device)
        binding.executePendingBindings()
        // The listeners are set again on each bind, so a reused card acts on the bulb it was last
        // bound to.
        binding.powerSwitch.setOnClickListener { toggleSwitch(device) }
        setOnClickListener { openDetails(device) }
    }

    private fun openDetails(bulb: ColoredLightBulb) {
        // Any status other than INSTALLED opens installation: bulbs that support color or color
        // temperature use the colored-bulb flow, and all others use the dimmable one.
        if (bulb.serviceStatus != DeviceServiceStatus.INSTALLED) {
            Logger2.info("Device not fully installed")
            context.startActivity(
                if (bulb.supportsColor() || bulb.supportsColorTemperature())
                    ColoredLightBulbInstallActivity.createIntent(context, bulb.deviceKey.id)
                else
                    DimmableLightBulbInstallActivity.createIntent(context, bulb.deviceKey.id)
            )
        } else {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DETAILS, bulb.deviceKindOf().label.value, ScreenTag.HOME_DASHBOARD)
            ColoredLightBulbDetailsActivity.start(context, bulb.deviceKey.id)
        }
    }

    private fun toggleSwitch(bulb: ColoredLightBulb) {
        // A disconnected bulb ignores the tap, with no command, no analytics and no state change.
        if (!bulb.isConnected) return
        val previous = bulb.switchState
        // Only ON flips to OFF; any other previous state is turned ON.
        val state = if (previous == SwitchableState.ON) SwitchableState.OFF else SwitchableState.ON
        reportingManager.clickWithParams(
            DeviceEvent.ACTION_ON_OFF, if (state == SwitchableState.ON) "on" else "off",
            ScreenTagWithParams(ScreenName.HOME_DASHBOARD, bulb.deviceKindOf().label.value)
        )
        val command = if (state == SwitchableState.ON) DeviceCommand.onCommand() else DeviceCommand.offCommand()
        // The callback runs when the result arrives, which can be after the update below. On error
        // it writes previous back into the bulb object.
        deviceService.sendDeviceCommand(bulb.deviceKey, command) { result: ApiResult ->
            result.onError {
                reportingManager.onError(bulb.bulbType, ErrorCause.DEVICE_COMMAND_FAILED)
                // The card is put back to the earlier state when the command fails.
                bulb.switchState = previous
                ErrorReporter.post(DashboardEvent.DashboardDeviceCommandErrorEvent(bulb))
            }
        }
        // The new state is applied before the command answers, so the switch moves at once. For
        // example, ON becomes OFF here and returns to ON only if the command reports an error.
        bulb.switchState = state
        binding.powerSwitch.updateState(bulb, bulb.switchState)
    }
}
