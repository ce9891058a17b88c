/*
 * Maps devices and device models to Android string resource ids for accessibility descriptions,
 * state labels and warnings. contentDescription formats a string with the device's installation
 * pin, adding the installation code for plugs, bulbs and door and motion sensors. The state
 * helpers dispatch on the model subtype to a per-type function. The description variants return
 * null when the state is unset, while the state and recap variants fall back to a label. Shutter
 * helpers use opened and closed wording for shutters and folded and unfolded wording for any other
 * device type.
 */
package telrevex

import android.content.Context
import app.automation.rules.DeviceType2
import app.bulb.params.ShutterPosition2
import app.device.model.DeviceModel
import app.device.model.NotifyDeviceModel
import app.device.model.OnOffDeviceModel
import app.device.model.ShutterDeviceModel
import app.device3.DeviceItem
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.Awning
import com.orange.smartlife.client.device.Camera
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeviceWarningStatus
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.MotionSensor
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.Thermostat

/**
 * Throws NotImplementedError for any device type without a branch, so a new DeviceItem subtype
 * needs a case here.
 */
internal fun DeviceItem.contentDescription(context: Context): String = when (this) {
    is Smartplug -> context.getString(R.string.dorbevio_plug_content_description, installationPin, installationCode)
    is ColoredLightBulb -> context.getString(R.string.dorbevio_bulb_content_description, installationPin, installationCode)
    is DoorSensor -> context.getString(R.string.dorbevio_doorsensor_content_description, installationPin, installationCode)
    is MotionSensor -> context.getString(R.string.dorbevio_motionsensor_content_description, installationPin, installationCode)
    is Thermostat -> context.getString(R.string.dorbevio_thermostat_content_description, installationPin)
    is Shutter -> context.getString(R.string.dorbevio_shutter_content_description, installationPin)
    is Awning -> context.getString(R.string.dorbevio_awning_content_description, installationPin)
    is Camera -> context.getString(R.string.dorbevio_camera_content_description, installationPin)
    else -> throw NotImplementedError("Missing content description for $deviceType")
}

// Model state

fun DeviceModel.hasState() =
    when (this) {
        is OnOffDeviceModel -> this.on != null
        is NotifyDeviceModel -> this.notify != null
        is ShutterDeviceModel -> this.position != null
        else -> false
    }

/**
 * Returns null for unsupported model types and for a supported model whose state is null, the same
 * cases where hasState is false.
 */
fun DeviceModel.stateDescriptionRes(): Int? =
    when (this) {
        is OnOffDeviceModel -> onOffDescriptionRes()
        is NotifyDeviceModel -> notifyDescriptionRes()
        is ShutterDeviceModel -> shutterStateDescriptionRes()
        else -> null
    }

fun NotifyDeviceModel.notifyDescriptionRes() =
    when {
        notify == true -> R.string.dorbevio_device_notify_on_description
        notify == false -> R.string.dorbevio_device_notify_off_description
        else -> null
    }

/**
 * Any position other than UP, MY or DOWN, including null, yields null.
 */
fun ShutterDeviceModel.shutterStateDescriptionRes() =
    when (position) {
        ShutterPosition2.UP ->
            if (deviceType == DeviceType2.SHUTTER)
                R.string.dorbevio_device_state_opened_description
            else
                R.string.dorbevio_device_state_folded_description
        ShutterPosition2.MY ->
            R.string.dorbevio_device_state_my_description
        ShutterPosition2.DOWN ->
            if (deviceType == DeviceType2.SHUTTER)
                R.string.dorbevio_device_state_closed_description
            else
                R.string.dorbevio_device_state_unfolded_description
        else -> null
    }

fun OnOffDeviceModel.onOffDescriptionRes() =
    when{
        this.on == true -> R.string.dorbevio_device_state_on_description
        this.on == false -> R.string.dorbevio_device_state_off_description
        else -> null
    }

// State text

fun NotifyDeviceModel.notifyRecapRes() =
    if (this.notify == true) {
        R.string.dorbevio_recap_sensor_notify
    }
    else {
        // Reached when notify is false and also when it is null.
        R.string.dorbevio_recap_sensor_do_not_notify
    }

/**
 * Unlike shutterStateDescriptionRes, DOWN and a null position both fall to the closed or unfolded
 * label, so this never returns null.
 */
fun ShutterDeviceModel.shutterStateRes() =
    when (this.position) {
        ShutterPosition2.UP ->
            if (deviceType == DeviceType2.SHUTTER)
                R.string.shutter_state_opened
            else
                R.string.awning_state_folded
        ShutterPosition2.MY ->
            R.string.shutter_state_my
        else ->
            if (deviceType == DeviceType2.SHUTTER)
                R.string.shutter_state_closed
            else
                R.string.awning_state_unfolded
    }

fun OnOffDeviceModel.onOffStateRes() =
    if (this.on == false) {
        R.string.state_off
    }
    else {
        // Reached when on is true and also when it is null, since only false selects the off
        // label.
        R.string.state_on
    }

/**
 * Returns null only for model types other than the three handled.
 */
fun DeviceModel.stateRes() =
    when (this) {
        is OnOffDeviceModel -> this.onOffStateRes()
        is NotifyDeviceModel -> this.notifyRecapRes()
        is ShutterDeviceModel -> this.shutterStateRes()
        else -> null
    }

// Warnings

fun DeviceItem.warningDescriptionRes(): Int? {
    return when {
        // Disconnection takes priority: the low battery warning is only shown for a connected
        // device.
        this.isConnected && this.warningStatus == DeviceWarningStatus.LOW_BATTERY -> {
            R.string.dashboard_device_low_battery
        }
        !this.isConnected -> {
            R.string.dashboard_device_disconnected
        }
        else -> {
            // Connected devices without a low battery status get no warning.
            null
        }
    }
}
