/*
 * Shows one shutter in the device list. bindDetails pushes the shutter into the data-bound layout
 * and makes a click open its details screen. Before opening, the click is reported as a
 * device-details event on the home dashboard through the push service.
 */
package app.device.shutter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.DeviceEvent
import app.analytics.ScreenTag
import app.databinding.ShutterItemViewBinding
import app.device.deviceKindOf
import app.devices.ui.DeviceItemView
import app.ServiceLocator
import com.orange.labs.smartfamily.devices.lorvivik.details.ShutterDetailsActivity
import com.orange.smartlife.client.device.Shutter

class ShutterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DeviceItemView<Shutter>(context, attrs, defStyleAttr) {

    internal val binding = ShutterItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The service is resolved on the first click, not when the view is built.
     */
    private val reportingManagerLazy = lazy { ServiceLocator.getValueOrThrow().getPushService() }

    override fun describeDevice(device: Shutter): String {
        return ShutterDescriptions.getDescription(device, context)
    }

    override fun bindDetails(device: Shutter) {
        binding.setShutter(device)
        // Applies the binding now instead of at the next frame, so a recycled row shows the new
        // shutter immediately.
        binding.executePendingBindings()
        setOnClickListener { openDeviceDetails(device) }
    }

    private fun openDeviceDetails(shutter: Shutter) {
        reportingManagerLazy.value.clickWithParamsOnScreen(
            DeviceEvent.DEVICE_DETAILS,
            shutter.deviceKindOf().label.value,
            ScreenTag.HOME_DASHBOARD
        )
        ShutterDetailsActivity.start(context, shutter.deviceKey.id)
    }
}
