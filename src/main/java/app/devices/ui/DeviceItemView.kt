/*
 * Base row view for one device: subclasses fill in the details, and bind labels the row for
 * accessibility. bind tags the view with the device key id and hands the item to bindDetails. Only
 * for installed devices does it then rebuild the content description, from describeDevice plus a
 * low-battery or disconnected suffix.
 */
package app.devices.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.device3.DeviceItem
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceServiceStatus
import com.orange.smartlife.client.device.DeviceWarningStatus

abstract class DeviceItemView<T : DeviceItem> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.ic_state_selectable)
        val mediumMargin = resources.getDimensionPixelSize(R.dimen.medium_margin)
        setPadding(mediumMargin, mediumMargin, mediumMargin, mediumMargin)
    }

    /**
     * Low battery is appended only while the device is connected; a disconnected device gets the
     * disconnected suffix whatever its warning status.
     */
    private fun updateContentDescription(`val`: T) {
        contentDescription = describeDevice(`val`)
        if (`val`.isConnected && `val`.warningStatus === DeviceWarningStatus.LOW_BATTERY) {
            contentDescription = contentDescription.toString() + resources.getString(R.string.dashboard_device_low_battery)
        } else if (!`val`.isConnected) {
            contentDescription = contentDescription.toString() + resources.getString(R.string.dashboard_device_disconnected)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(`val`: DeviceItem) {
        tag = `val`.deviceKey.id
        // The cast to T is not checked here, so the item must match the subclass the adapter
        // created for it.
        bindDetails(`val` as T)
        if (`val`.serviceStatus === DeviceServiceStatus.INSTALLED) {
            updateContentDescription(`val` as T)
        }
    }

    protected abstract fun describeDevice(`val`: T): String

    protected abstract fun bindDetails(`val`: T)
}
