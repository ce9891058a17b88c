/*
 * Keeps the set of checked devices for group creation and binds each row with its checked state.
 * Rows call back into toggleDevice, which flips the device's membership and republishes
 * canCreateGroup, true only once two or more devices are selected.
 */
package app.groupcreation

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.device3.DeviceItem
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder

class DeviceSelectionAdapter(private val context: Context) :
    ItemRecyclerAdapter<DeviceItem, GroupItemView>(), DeviceToggleListener {

    /**
     * Holds the selected devices, not the displayed ones, which come from the base adapter's items
     * via getItem.
     */
    val devices = mutableListOf<DeviceItem>()

    private fun isSelected(bulb: DeviceItem) = devices.contains(bulb)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<GroupItemView> =
        ItemViewHolder<GroupItemView>(createItemView(parent, viewType))

    override fun onBindViewHolder(holder: ItemViewHolder<GroupItemView>, position: Int) {
        val bulb = getItem(position)
        holder.view.bind(bulb, isSelected(bulb))
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): GroupItemView {
        val item = GroupItemView(context, listener = this)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        item.layoutParams = ViewGroup.LayoutParams(-1, -2)
        return item
    }

    fun replaceDevices(bulbs: List<DeviceItem>) {
        devices.removeAll { true }
        devices.addAll(bulbs)
        canCreateGroup.postValue(devices.size >= 2)
    }

    val canCreateGroup = MutableLiveData(false)

    override fun toggleDevice(device: DeviceItem) {
        // Example: two checked bulbs give size 2 and enable creation; unchecking one drops it to 1
        // and disables it.
        if (devices.contains(device)) devices.remove(device) else devices.add(device)
        canCreateGroup.postValue(devices.size >= 2)
    }
}
