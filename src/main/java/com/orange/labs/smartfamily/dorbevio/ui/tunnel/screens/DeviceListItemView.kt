/*
 * Base list row that shows one selectable device with a check box, a title, an optional subtitle
 * and an icon. The check box holds the row's checked state. The Checkable methods forward to it,
 * and a tap anywhere on the row toggles it. Each change it reports comes back through
 * onCheckedChanged, which updates the title's selected look and then tells the SelectionCallback.
 * Subclasses supply baseBinding and call initListeners to wire these paths, and bind fills the
 * views and the spoken description from a SelectableDevice.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.blockparams.applyToDevice
import app.databinding.DeviceSelectionItemBinding
import app.device.model.DeviceModel
import app.device3.DeviceItem
import com.orange.maison.connectee.R
import telrevex.contentDescription
import telrevex.warningDescriptionRes

/**
 * A view for [SelectableDevice] items.
 */
abstract class DeviceListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Checkable, SimpleCheckBox.CheckedChangeListener {

    init {
        isClickable = true
        isFocusable = true
    }

    protected var selectableDeviceListener: SelectionCallback? = null

    internal abstract val baseBinding: DeviceSelectionItemBinding

    fun setOnSelectDeviceListener(listener: SelectionCallback?) {
        selectableDeviceListener = listener
    }

    protected open fun initListeners() {
        baseBinding.run {
            // Inside run this call resolves to the row itself, not to the binding, so a tap
            // anywhere on the row reaches onItemClick.
            setOnClickListener(this@DeviceListItemView::onItemClick)

            checkBox.setOnCheckedChangeListener(this@DeviceListItemView)
        }
    }

    /**
     * Binds the item to the view
     */
    open fun bind(item: SelectableDevice) {
        val binding = baseBinding
        with(binding) {
            // This goes through setChecked to the check box. Once listeners are wired, a bind
            // whose selected value differs from the current state also runs onCheckedChanged and
            // the selection callback.
            isChecked = item.selected

            val deviceModel = item.deviceModel
            val deviceItem = deviceModel.applyToDevice(item.device)
            title.text = deviceItem.installationPin

            subtitle.isVisible = deviceItem.installationCode != null
            subtitle.text = deviceItem.installationCode

            icon.showState = shouldShowState(item.selected)
            icon.bindDevice(deviceItem)

            contentDescription = buildContentDescription(item)
        }
    }

    open fun setSelectedVisual(isSelected: Boolean) {
        baseBinding.title.isSelected = isSelected
    }

    protected open fun shouldShowState(isSelected: Boolean): Boolean {
        return false
    }

    /**
     * The parts are joined with no separator, in this order: the device text, the selected text
     * only when selected, the subclass subtitle text, then the text for warningDescriptionRes.
     * Each missing part adds an empty string.
     */
    private fun buildContentDescription(item: SelectableDevice): String {
        return with(item) {
            device.contentDescription(context) +
                    selectedDescription(this) +
                    deviceModel.describeSubtitle() +
                    roomDescription(device)
        }
    }

    protected open fun DeviceModel.describeSubtitle(): String {
        return ""
    }

    private fun selectedDescription(item: SelectableDevice) = if (item.selected) {
        context.getString(R.string.dorbevio_device_selected_description)
    } else {
        ""
    }

    private fun roomDescription(deviceItem: DeviceItem) =
        deviceItem.warningDescriptionRes()?.let { context.getString(it) } ?: ""

    override fun isChecked(): Boolean {
        return baseBinding.checkBox.isChecked
    }

    override fun setChecked(checked: Boolean) {
        baseBinding.checkBox.isChecked = checked
    }

    override fun toggle() {
        baseBinding.checkBox.toggle()
    }

    private fun onItemClick(view: View) {
        toggle()
    }

    override fun onCheckedChanged(view: SimpleCheckBox, isChecked: Boolean) {
        setSelectedVisual(isChecked)
        selectableDeviceListener?.onSelectionChanged(this, isChecked)
    }
}
