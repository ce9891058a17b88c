/*
 * Holds the list adapter and row model for a device's alarm event timeline. Each row binds one
 * DeviceAlarmEventViewInfo to an inflated item layout, then sets the row's separator flags from
 * its position and from two adapter-wide switches. Call the two setters before rows are bound,
 * because they only store values that bindHolder reads.
 */
package devices.alarm.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TimelineSeparatorBinding
import app.ui.binding.BindingListAdapter
import app.ui.binding.BindingViewHolder
import com.orange.maison.connectee.R

class DeviceAlarmEventAdapter : BindingListAdapter<DeviceAlarmEventViewInfo, TimelineSeparatorBinding>() {

    private var shouldSkipDownPart = false
    private var itemDisabled = false

    override fun areItemsTheSame(oldItem: DeviceAlarmEventViewInfo, newItem: DeviceAlarmEventViewInfo): Boolean =
        oldItem.id == newItem.id

    /**
     * Always false, so every item matched by id is rebound on each list update, and its separator
     * flags are refreshed too.
     */
    override fun areContentsTheSame(oldItem: DeviceAlarmEventViewInfo, newItem: DeviceAlarmEventViewInfo): Boolean =
        false

    override fun createBinding(parent: ViewGroup): TimelineSeparatorBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_device_event_list_item,
            parent,
            false
        )

    override fun bindItem(binding: TimelineSeparatorBinding, item: DeviceAlarmEventViewInfo) {
        binding.setModel(item)
    }

    /**
     * The separator is drawn from flags: the first row has no upper segment, and only the last row
     * can drop its lower segment, if setShouldSkipDownPart(true) was called. In a three-row list,
     * position 2 gets skip = true only when the flag is set. invalidate forces a redraw with the
     * new flags.
     */
    override fun bindHolder(holder: BindingViewHolder<out TimelineSeparatorBinding>, position: Int) {
        super.bindHolder(holder, position)
        holder.binding.separator.shouldPaintUpPart = position != 0
        holder.binding.separator.itemDisabled = itemDisabled
        holder.binding.separator.shouldSkipDownPart = position == itemCount - 1 && shouldSkipDownPart
        holder.binding.separator.invalidate()
    }

    /**
     * Stores the value only and requests no refresh, so rows already on screen keep their old
     * separators until they are bound again.
     */
    fun setShouldSkipDownPart(shouldSkipDownPart: Boolean) {
        this.shouldSkipDownPart = shouldSkipDownPart
    }

    fun setItemDisabled(itemDisabled: Boolean) {
        this.itemDisabled = itemDisabled
    }

}
