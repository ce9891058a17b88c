/*
 * Binds GroupDeviceEntry items to GroupView rows and reports taps to an optional listener, passing
 * the tapped group and its device type. Rows are built in code rather than inflated, and the base
 * adapter supplies items and view holders.
 */
package groups

import android.content.Context
import android.view.ViewGroup
import app.devicegroup.GroupDeviceEntry
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group

class GroupsAdapter(private val context: Context
                    , private val listener: OnGroupClickListener?) : ItemRecyclerAdapter<GroupDeviceEntry, GroupView>() {

    override fun onBindViewHolder(holder: ItemViewHolder<GroupView>, position: Int) {
        val item = getItem(position)

        // The entry's enabled flag drives the selected state of the row.
        holder.view.bindGroup(item.group, item.deviceType, item.enabled)
        // The listener is nullable, so taps do nothing when none was given. The click handler is
        // set again on every bind, so a reused row reports its current item.
        holder.view.setOnClickListener { listener?.onGroupSelected(item.group, item.deviceType) }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): GroupView {
        val view = GroupView(context)
        // Rows fill the list's width and size their height to their content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return view
    }

    interface OnGroupClickListener {
        fun onGroupSelected(group: Group, type: DeviceType)
    }
}
