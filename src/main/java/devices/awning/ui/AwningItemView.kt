/*
 * Dashboard row for an awning device. Each bind pushes the device into the data-binding layout and
 * attaches a click handler that reports a details event and opens the awning details screen for
 * that device's key. The title text comes from AwningTitleFormatter.
 */
package devices.awning.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ServiceLocator
import app.analytics.DeviceEvent
import app.analytics.ReportingManager
import app.analytics.ScreenTag
import app.databinding.AwningItemViewBinding
import app.devices.ui.DeviceItemView
import app.device.deviceKindOf
import com.orange.labs.smartfamily.devices.lorvivik.details.AwningDetailsActivity
import com.orange.smartlife.client.device.Awning

class AwningItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    DeviceItemView<Awning>(context, attrs, defStyleAttr) {

    internal val binding = AwningItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Looked up lazily, so the service locator is only queried on the first click, not when the
     * view is built.
     */
    private val reportingManager: ReportingManager by lazy { ServiceLocator.getValueOrThrow().getPushService() }

    override fun describeDevice(device: Awning): String = AwningTitleFormatter.describe(device, context)

    /**
     * executePendingBindings applies the new device to the views at once rather than on the next
     * frame. The listener is replaced on every bind, so a recycled row opens the device it
     * currently shows.
     */
    override fun bindDetails(device: Awning) {
        binding.setAwning(device)
        binding.executePendingBindings()

        setOnClickListener { onItemClicked(device, it) }
    }

    private fun onItemClicked(device: Awning, view: View) {
        openDetails(device)
    }

    /**
     * The analytics event is sent before the activity starts, labelled with the device kind and
     * the dashboard screen tag.
     */
    private fun openDetails(awning: Awning) {
        reportingManager.clickWithParamsOnScreen(DeviceEvent.DEVICE_DETAILS, awning.deviceKindOf().label.value, ScreenTag.HOME_DASHBOARD)
        AwningDetailsActivity.start(context, awning.deviceKey.id)
    }
}
