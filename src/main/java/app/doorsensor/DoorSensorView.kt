/*
 * A dashboard list item that shows a door sensor and, when tapped, routes it according to its
 * service status. The data-binding layout is inflated into the view itself and bound to each
 * sensor passed to bindDetails, and the description text comes from DoorSensorDescriber. A tap on
 * an installed sensor sends an analytics click through a push service resolved on first use, then
 * opens the details screen. Any other status restarts the install flow for the same device id.
 */
package app.doorsensor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.databinding.DoorSensorItemBinding
import app.device.deviceKindOf
import app.devices.ui.DeviceItemView
import logging.Logger2
import com.orange.labs.smartfamily.devices.doorsensor.details.DoorSensorDetailsActivity
import com.orange.labs.smartfamily.devices.doorsensor.install.DoorSensorInstallActivity
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DoorSensor

class DoorSensorView
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0
) : DeviceItemView<DoorSensor>(context, attrs, defStyle) {

    // Inflated with attachToRoot true, so the layout becomes a child of this view during
    // construction and the binding exists before any bind call.
    internal val binding: DoorSensorItemBinding =
            DoorSensorItemBinding.inflate(LayoutInflater.from(context), this, true)
    // Lazy, so ServiceLocator is queried only when an installed sensor is first tapped, not when
    // the view is built.
    private val reportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }

    override fun describeDevice(device: DoorSensor) =
        DoorSensorDescriber.describe(device, context)

    override fun bindDetails(device: DoorSensor) {
        binding.setSensor(device)
        // Forces the pending binding to run now, so the views show this sensor as soon as
        // bindDetails returns.
        binding.executePendingBindings()

        // Each bind replaces the previous listener, so a tap always acts on the sensor bound last.
        setOnClickListener { openSensorScreen(device) }
    }

    private fun openSensorScreen(sensor: DoorSensor) {
        // Only INSTALLED leads to details. Every other status, including any status added later,
        // falls to the install branch.
        when (sensor.serviceStatus) {
            DeviceServiceStatus.INSTALLED -> {
                reportingManager.clickWithParamsOnScreen(
                    DeviceEvent.DEVICE_DETAILS,
                    sensor.deviceKindOf().label.value,
                    ScreenTag.HOME_DASHBOARD
                )
                DoorSensorDetailsActivity.start(context, sensor.deviceKey.id)
            }
            else -> {
                Logger2.info("Device not fully installed")
                Logger2.info("door window sensor")
                context.startActivity(
                        DoorSensorInstallActivity.newIntent(context, sensor.deviceKey.id))
            }
        }
    }
}
