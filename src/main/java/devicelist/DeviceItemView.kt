/*
 * Shows one device as a padded row, inflating a data-binding layout into itself. bind sets the
 * item as the binding's view model and applies it at once, picks an accessibility description by
 * device type, and attaches the click callback only if one is given.
 */
package devicelist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.GroupDetailsItemViewBinding
import app.device3.DeviceItem
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

class DeviceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GroupDetailsItemViewBinding

    init {
        // attachToParent true makes the inflated layout a child of this row.
        GroupDetailsItemViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            binding = it
        }
        val padding = resources.getDimensionPixelSize(R.dimen.small_padding)
        setPadding(padding, padding, padding, padding)
    }

    fun bind(device: DeviceItem, onClickListener: (() -> Unit)?) {
        binding.setViewModel(device)
        // Applies the item now rather than on the next frame, so a reused row does not briefly
        // show the previous device.
        binding.executePendingBindings()
        contentDescription = buildContentDescription(device)

        // A null callback sets no listener, so a reused row keeps whatever listener it had before.
        onClickListener?.let { callback ->
            setOnClickListener {
                callback()
            }
        }
    }


    /**
     * Smart plugs and colored bulbs format both pin and code, shutters only the pin; any other
     * type gives null, which clears the description.
     */
    private fun buildContentDescription(device: DeviceItem): String? {
        return when (device.deviceType) {
            DeviceType.SMARTPLUG -> context.getString(
                R.string.group_item_smartplug_view_content_description,
                device.installationPin,
                device.installationCode
            )
            DeviceType.COLORED_LIGHT_BULB -> context.getString(
                R.string.group_item_bulb_view_content_description,
                device.installationPin,
                device.installationCode
            )
            DeviceType.SHUTTER -> context.getString(
                R.string.group_item_shutter_view_content_description,
                device.installationPin
            )
            else -> {
                null
            }
        }
    }
}
