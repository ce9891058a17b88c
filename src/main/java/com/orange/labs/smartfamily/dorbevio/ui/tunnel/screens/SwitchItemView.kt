/*
 * Device row with a switch under a shared header, used to turn a device's notify choice on or off.
 * bind fills the switch from the model's notify flag and shows the switch only for selected items.
 * setSelectedVisual keeps that visibility in step with selection. Every switch change goes to
 * notifyChecked, which forwards it only to a SuggestionChoiceListener.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.databinding.DeviceSelectionItemBinding
import app.databinding.SwitchableDeviceSelectionItemBinding
import app.device.model.DeviceModel
import app.device.model.NotifyDeviceModel
import telrevex.notifyDescriptionRes

class SwitchItemView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null,
) : DeviceListItemView(context, attributeSet) {

    /**
     * Must stay declared above the init block, because initListeners installs a listener on
     * binding.enabledSwitch.
     */
    internal val binding: SwitchableDeviceSelectionItemBinding =
            SwitchableDeviceSelectionItemBinding.inflate(LayoutInflater.from(
                    context), this, true)

    private val deviceSelectionItem: DeviceSelectionItemBinding
        get() = binding.includedHeader

    init {
        initListeners()
    }

    private fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        notifyChecked(checked)
    }

    /**
     * A listener of any other type makes this a no-op.
     */
    private fun notifyChecked(checked: Boolean) {
        (selectableDeviceListener as? SuggestionChoiceListener)?.onChoiceChanged(
                this, checked)
    }

    override fun bind(item: SelectableDevice) {
        super.bind(item)
        // Stays false unless the model is a NotifyDeviceModel whose notify is exactly true, so a
        // null notify reads as off.
        var notify: Boolean = false
        val deviceModel = item.deviceModel
        if (deviceModel is NotifyDeviceModel) {
            notify = deviceModel.notify == true
        }
        // The checked-change listener is already installed, so this assignment also reports a
        // choice change whenever it differs from the switch's current state.
        binding.enabledSwitch.isChecked = notify
        binding.enabledSwitch.isVisible = (item.selected)
    }

    /**
     * Returns the notify description with no separator prefix, or an empty string for other
     * models.
     */
    override fun DeviceModel.describeSubtitle(): String {
        return (this as? NotifyDeviceModel)?.notifyDescriptionRes()
                ?.let { context.getString(it) } ?: ""
    }

    override val baseBinding: DeviceSelectionItemBinding get() = deviceSelectionItem

    override fun setSelectedVisual(selected: Boolean) {
        super.setSelectedVisual(selected)
        binding.enabledSwitch.isVisible = (selected)
    }

    protected override fun initListeners() {
        super.initListeners()
        binding.enabledSwitch.setOnCheckedChangeListener { button, checked ->
            onCheckedChanged(button, checked)
        }
    }
}
