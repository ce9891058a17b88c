/*
 * Renders one motion sensor as a dashboard card. The inflated data binding shows the sensor, its
 * text description comes from MotionSensorLabels, and a click leads to one of two screens. A
 * sensor that is not yet installed opens the install flow; an installed one opens the details
 * screen.
 */
package app.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenTag
import app.databinding.MotionSensorItemBinding
import app.device.deviceKindOf
import app.devices.ui.DeviceItemView
import logging.Logger2
import com.orange.labs.smartfamily.devices.motionsensor.details.MotionSensorDetailsActivity
import com.orange.labs.smartfamily.devices.motionsensor.install.MotionSensorInstallActivity
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.MotionSensor

class MotionSensorCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DeviceItemView<MotionSensor>(context, attrs, defStyleAttr) {


    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this card as soon
     * as the card is constructed.
     */
    internal val binding = MotionSensorItemBinding.inflate(LayoutInflater.from(context), this, true)

    private val reportingManager: ReportingManager by lazy {
        ServiceLocator.getValueOrThrow().getPushService()
    }

    override fun describeDevice(device: MotionSensor): String {
        return MotionSensorLabels.describe(device, context)
    }

    override fun bindDetails(device: MotionSensor) {
        binding.setSensor(device)
        // Makes the binding apply the new sensor right away rather than on the next frame, so the
        // card is current before it is measured or drawn.
        binding.executePendingBindings()

        // Replaces any earlier listener, so a reused card always opens the device it was last
        // bound to.
        setOnClickListener {
            openDevice(device)
        }
    }

    private fun openDevice(sensor: MotionSensor) {
        // Any status other than INSTALLED sends the user back to installation with only the device
        // id, and no analytics event is sent on that path.
        if (sensor.serviceStatus != DeviceServiceStatus.INSTALLED) {
            Logger2.info("Device not fully installed")
            Logger2.info("motion sensor")
            context.startActivity(MotionSensorInstallActivity.createIntent(context, sensor.deviceKey.id))
        } else {
            // Reported only for installed sensors, tagged with the device kind label and the home
            // dashboard screen.
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DETAILS, sensor.deviceKindOf().label.value, ScreenTag.HOME_DASHBOARD )
            MotionSensorDetailsActivity.start(context, sensor.deviceKey.id)
        }
    }
}
