/*
 * Shows a dashboard card for one water leak sensor. It inflates the item layout, hands the sensor
 * to data binding and makes a click open either the install flow or the details screen, depending
 * on the sensor's install status. The accessibility text comes from WaterLeakDescriptions, which
 * adds the leak sentence only when the sensor reports a leak and is not disconnected.
 */
package dashboard.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenTag
import app.databinding.WaterLeakSensorItemBinding
import app.device.deviceKindOf
import app.devices.ui.DeviceItemView
import logging.Logger2
import com.orange.labs.smartfamily.devices.waterleaksensor.details.WaterLeakSensorDetailsActivity
import com.orange.labs.smartfamily.devices.waterleaksensor.install.WaterLeakSensorInstallActivity
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.WaterLeakSensor

class WaterLeakSensorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DeviceItemView<WaterLeakSensor>(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this view's child while the
     * card is being built.
     */
    internal val binding: WaterLeakSensorItemBinding =
        WaterLeakSensorItemBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Lazy, so the service locator is resolved on the first click of an installed sensor, not when
     * the card is built.
     */
    private val reportingManager : ReportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }

    override fun describeDevice(device: WaterLeakSensor): String {
        return WaterLeakDescriptions.describe(device, context)
    }

    override fun bindDetails(device: WaterLeakSensor) {
        binding.setWaterLeakSensor(device)
        // Applies the bound values at once rather than on the next frame, so a rebound card shows
        // the new sensor right away.
        binding.executePendingBindings()

        // Each bind replaces the previous listener, so a reused card opens the sensor it was last
        // bound to.
        setOnClickListener { openSensor(device) }
    }

    private fun openSensor(sensor: WaterLeakSensor) {
        // Any status other than INSTALLED goes to the install flow, and only the details path
        // reports an analytics event.
        if (sensor.serviceStatus != DeviceServiceStatus.INSTALLED) {
            Logger2.info("Device not fully installed")
            Logger2.info("water leak sensor")
            context.startActivity(
                WaterLeakSensorInstallActivity.createIntent(context, sensor.deviceKey.id)
            )
        } else {
            reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DETAILS, sensor.deviceKindOf().label.value, ScreenTag.HOME_DASHBOARD)
            WaterLeakSensorDetailsActivity.start(context, sensor.deviceKey.id)
        }

    }
}
