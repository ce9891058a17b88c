/*
 * Device row that inflates a stateful item layout and adds a status text line under the header it
 * hands to the base class through baseBinding. bind decides whether the device can show a state,
 * runs the base bind, then shows the status text only when checked. setSelectedVisual keeps the
 * status text and the icon's state display in step with selection. Clicking the status text
 * reports the row only to a listener that implements DeviceClickListener.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.databinding.DeviceSelectionItemBinding
import app.databinding.TunnelStatefulDeviceSelectionItemBinding
import app.device.model.BulbDeviceModel
import app.device.model.DeviceModel
import telrevex.stateDescriptionRes
import telrevex.stateRes

class DeviceSelectionItemView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null,
) : DeviceListItemView(context, attributeSet) {

    private var hasState = false

    internal val binding: TunnelStatefulDeviceSelectionItemBinding =
            TunnelStatefulDeviceSelectionItemBinding.inflate(LayoutInflater.from(context),
                    this, true)

    private val deviceSelectionItem: DeviceSelectionItemBinding
        get() = binding.deviceSelectionItem

    /**
     * Property initializers and init blocks run in declaration order, so binding already exists
     * when initListeners touches binding.statusText.
     */
    init {
        initListeners()
    }

    private fun notifySelected() {
        (selectableDeviceListener as? DeviceClickListener)?.onDeviceSelected(
                this)
    }

    private fun onDeviceClicked(view: View) {
        notifySelected()
    }

    override fun bind(item: SelectableDevice) {
        val dm = item.deviceModel
        // Only a BulbDeviceModel with a non-null mode has a state; this is set before super.bind,
        // so shouldShowState answers for this item from the start of binding.
        hasState = when (dm) {
            is BulbDeviceModel -> dm.mode != null
            else -> false
        }
        super.bind(item)

        binding.statusText.isVisible = (isChecked)
        // When stateRes returns null, the status text keeps whatever it showed before.
        item.deviceModel.stateRes()?.let { binding.statusText.setText(it) }
    }

    /**
     * Yields text ready to append, such as a comma and space followed by the state description, or
     * an empty string when there is none.
     */
    override fun DeviceModel.describeSubtitle(): String =
            stateDescriptionRes()?.let { ", ${context.getString(it)}" }
                    ?: ""

    override val baseBinding: DeviceSelectionItemBinding get() = deviceSelectionItem

    override fun setSelectedVisual(selected: Boolean) {
        super.setSelectedVisual(selected)
        binding.statusText.isVisible = (selected)
        binding.deviceSelectionItem.icon.showState = shouldShowState(selected)
    }

    protected override fun initListeners() {
        super.initListeners()
        binding.statusText.setOnClickListener { onDeviceClicked(it) }
    }

    /**
     * True only for a selected bulb that has a mode.
     */
    override fun shouldShowState(selected: Boolean): Boolean = hasState && selected
}
