/*
 * Shows a PelteTix device as a dashboard tile. Binding pushes the device into the inflated
 * data-binding layout and sets the click target. A click opens the install flow until the device
 * is installed, and the details screen after that. Only the details path records an analytics
 * click, through a reporting manager resolved on first use.
 */
package app.peltetix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenTag
import app.databinding.PelteTixItemBinding
import app.device.deviceKindOf
import app.devices.ui.DeviceItemView
import app.ServiceLocator
import com.orange.labs.smartfamily.devices.peltetix.details.PelteTixDetailsActivity
import com.orange.labs.smartfamily.devices.peltetix.install.PelteTixInstallActivity
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.PelteTix

class PelteTixTile @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : DeviceItemView<PelteTix>(
    context, attributeSet, defStyleAttr
) {
    /**
     * Inflating with attachToRoot true adds the layout to this tile as soon as it is constructed.
     */
    internal val binding: PelteTixItemBinding =
        PelteTixItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the service locator is first queried on the first click on an installed device.
     */
    private val reportingManager: ReportingManager by lazy {
        ServiceLocator.getValueOrThrow().getPushService()
    }

    override fun describeDevice(device: PelteTix): String {
        return PelteTixDescriber.describe(device, context)
    }

    override fun bindDetails(device: PelteTix) {
        binding.setPelteTix(device)
        // Applies the binding at once rather than on the next frame, so the tile already shows
        // this device.
        binding.executePendingBindings()
        // Each bind replaces the listener, so a reused tile always opens the device it last bound.
        setOnClickListener {
            openDevice(device)
        }
    }

    // Not yet installed devices open the install flow, others their details
    private fun openDevice(ws: PelteTix) {
        if (ws.serviceStatus != DeviceServiceStatus.INSTALLED) {
            context.startActivity(
                PelteTixInstallActivity.createIntent(context, ws.deviceKey.id)
            )
        } else {
            reportingManager.clickWithParamsOnScreen(
                DeviceEvent.DEVICE_DETAILS,
                ws.deviceKindOf().label.value,
                ScreenTag.HOME_DASHBOARD
            )
            PelteTixDetailsActivity.start(context, ws.deviceKey.id)
        }
    }
}
