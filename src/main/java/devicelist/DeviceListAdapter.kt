/*
 * Adapter that builds a full-width, content-height DeviceItemView per row and binds the item at
 * each position to it, passing one shared callback. The callback takes no arguments, so it cannot
 * tell which device was tapped.
 */
package devicelist

import android.content.Context
import android.view.ViewGroup
import app.device3.DeviceItem
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder

class DeviceListAdapter(private val context: Context) :
    ItemRecyclerAdapter<DeviceItem, DeviceItemView>() {

    private var clickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<DeviceItemView> {
        val itemView = createItemView(
            parent,
            viewType
        )
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<DeviceItemView>, position: Int) {
        val itemAtPosition = getItem(position)
        holder.view.bind(itemAtPosition, clickListener)

    }

    override fun createItemView(parent: ViewGroup, viewType: Int): DeviceItemView =
        DeviceItemView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    /**
     * Only rows bound after this call receive the new listener; passing null leaves listeners
     * already set on earlier rows in place.
     */
    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

}
