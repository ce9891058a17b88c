/*
 * A selectable list row that shows one device for group creation, draws its selected state through
 * both the view's activated flag and a checkbox, and announces that state through its content
 * description. The row gets its device from bind, and each click after that toggles the selection
 * and reports the device to the optional listener. The content description is rebuilt whenever the
 * selection changes. The text comes from the device type's ContentDescriptions set and depends on
 * whether the device has an installation code.
 */
package app.groupcreation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SelectableGroupItemBinding
import app.device3.DeviceItem
import com.orange.maison.connectee.R
import com.orange.smartlife.client.device.DeviceType

class GroupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: DeviceToggleListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached right away, so the layout's children exist
     * before init runs.
     */
    private val binding = SelectableGroupItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        isFocusable = true
        setBackgroundResource(R.drawable.ic_state_selectable)
        setOnClickListener(::onViewClicked)
    }

    private fun onViewClicked(view: View) {
        toggleSelection()
    }

    /**
     * Holds the string resources for one device type. A null resource means that combination gets
     * no content description.
     */
    private class ContentDescriptions(
        val selectedRes: Int? = null,
        val selectedWithoutLocationRes: Int? = null,
        val unselectedRes: Int? = null,
        val unselectedWithoutLocationRes: Int? = null
    ) {

        companion object {

            val bulb = ContentDescriptions(
                R.string.group_item_bulb_view_content_description_selected,
                R.string.group_item_bulb_view_content_description_selected_without_location,
                R.string.group_item_bulb_view_content_description,
                R.string.group_item_bulb_view_content_description_without_location
            )

            // Shutters only have descriptions for the case without a location
            val shutter = ContentDescriptions(
                selectedWithoutLocationRes = R.string.group_item_shutter_view_content_description_selected,
                unselectedWithoutLocationRes = R.string.group_item_shutter_view_content_description
            )

            val smartplug = ContentDescriptions(
                R.string.group_item_smartplug_view_content_description_selected,
                R.string.group_item_smartplug_view_content_description_selected_without_location,
                R.string.group_item_smartplug_view_content_description,
                R.string.group_item_smartplug_view_content_description_without_location
            )
        }
    }

    /**
     * Picks the resource from whether the row is checked and whether installationCode is non-null.
     * Resources for the code case are formatted with pin then code, and the others with pin alone.
     * For example, a checked shutter with a code looks up selectedRes, which is null, so the
     * result is null.
     */
    private fun describe(device: DeviceItem, checked: Boolean, descriptions: ContentDescriptions): String? {
        val code = device.installationCode
        val pin = device.installationPin

        return when {
            checked && code != null -> descriptions.selectedRes?.let { context.getString(it, pin, code) }
            checked -> descriptions.selectedWithoutLocationRes?.let { context.getString(it, pin) }
            code != null -> descriptions.unselectedRes?.let { context.getString(it, pin, code) }
            else -> descriptions.unselectedWithoutLocationRes?.let { context.getString(it, pin) }
        }
    }

    /**
     * Any type other than these three throws NotImplementedError, so bind and toggleSelection fail
     * for such devices.
     */
    private fun contentDescriptionsFor(type: DeviceType): ContentDescriptions {
        return when (type) {
            DeviceType.COLORED_LIGHT_BULB -> ContentDescriptions.bulb
            DeviceType.SHUTTER -> ContentDescriptions.shutter
            DeviceType.SMARTPLUG -> ContentDescriptions.smartplug
            else -> throw NotImplementedError("Groups of ${type.name} not yet supported")
        }
    }

    private fun buildContentDescription(device: DeviceItem, checked: Boolean): String? {
        val descriptions = contentDescriptionsFor(device.deviceType)
        return describe(device, checked, descriptions)
    }

    /**
     * The activated and checked states flip first, so the description below sees the new checked
     * value. Before any bind, group is null, so only the states flip.
     */
    private fun toggleSelection() {
        isActivated = !isActivated
        binding.checkBox.isChecked = !binding.checkBox.isChecked
        binding.group?.let { device ->
            listener?.toggleDevice(device)
            contentDescription = buildContentDescription(device, binding.checkBox.isChecked)
        }
    }

    /**
     * Sets the state directly and never calls the listener, so binding a recycled row does not
     * report a toggle.
     */
    fun bind(aDevice: DeviceItem, checked: Boolean) {
        binding.setGroup(aDevice)
        // Applies the pending data binding now, so the row shows the new device before the
        // description is built.
        binding.executePendingBindings()
        isActivated = checked
        binding.checkBox.isChecked = checked
        contentDescription = buildContentDescription(aDevice, checked)
    }
}
