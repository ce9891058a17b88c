/*
 * Binds device types to tiles and forwards each tap, together with its type, to an optional
 * listener that the hosting screen implements.
 */
package app.dorbevio.catalog

import android.view.ViewGroup

import app.automation.rules.DeviceType2
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder

class DeviceTypeAdapter(val listener: OnDeviceTypeClickListener?) : ItemRecyclerAdapter<DeviceType2, DeviceTypeItemView>() {

    interface OnDeviceTypeClickListener {
        fun onDeviceTypeClick(deviceType: DeviceType2)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<DeviceTypeItemView>, position: Int) {
        val deviceType = getItem(position)
        holder.view.bindDeviceType(deviceType)
        // The click listener is set again on every bind, so a recycled view reports the type it
        // shows now; a null listener ignores taps.
        holder.view.setOnClickListener { listener?.onDeviceTypeClick(deviceType) }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): DeviceTypeItemView = DeviceTypeItemView(parent.context)
}
