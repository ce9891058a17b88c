/*
 * Feeds dashboard group entries into a RecyclerView and picks one of two row views by device type.
 * getItemViewType returns the entry's device-type ordinal, and createItemView turns that ordinal
 * into a SwitchableGroupView for light bulbs and smart plugs or a ShutterGroupView for shutters.
 * onBindViewHolder then fills the row. Switch commands go to the injected GroupSwitchHandler, and
 * row taps go to the optional click listener.
 */
package homeactions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.devicegroup.GroupDeviceEntry
import app.devicegroup.SwitchableDeviceItem
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group

class GroupAdapter(private val context: Context, private val groupCommandHandler: GroupSwitchHandler,
                   private val clickListener: OnGroupClickListener?) : ItemRecyclerAdapter<GroupDeviceEntry, ConstraintLayout>() {


    interface OnGroupClickListener {
        fun onGroupClick(group: Group, groupType: DeviceType)
    }

    /**
     * The cast relies on createItemView having built the view class that matches this entry's
     * kind: a switchable entry gets the switch row and anything else gets the shutter row.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<ConstraintLayout>, position: Int) {
        val item = getItem(position)
        if (item is SwitchableDeviceItem) {
            val view = holder.view as SwitchableGroupView
            view.bind(item.group, item.deviceType, item.enabled, item.state, groupCommandHandler)
            view.setOnClickListener { notifyGroupClick(item, it) }
        } else {
            val view = holder.view as ShutterGroupView
            view.bindGroup(item.group, item.enabled)
            view.setOnClickListener { notifyGroupDataClick(item, it) }
        }
    }

    private fun createLayoutParams(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * A null listener means taps on the row are ignored; the same holds for the shutter row below.
     */
    private fun notifyGroupClick(data: SwitchableDeviceItem, view: View) {
        clickListener?.onGroupClick(data.group, data.deviceType)
    }

    private fun notifyGroupDataClick(data: GroupDeviceEntry, view: View) {
        clickListener?.onGroupClick(data.group, data.deviceType)
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): ConstraintLayout {
        return if (viewType == DeviceType.COLORED_LIGHT_BULB.ordinal|| viewType == DeviceType.SMARTPLUG.ordinal) {
            val view = SwitchableGroupView(context)
            view.layoutParams = createLayoutParams()
            view
        } else if (viewType == DeviceType.SHUTTER.ordinal) {
            val view = ShutterGroupView(context)
            view.layoutParams = this.createLayoutParams()
            view
        } else {
            // Any other ordinal fails fast, with the type name in the message.
            throw IllegalArgumentException("No view type for ${DeviceType.values()[viewType]}")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).deviceType.ordinal
    }
}
