package app.ui.util2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Implementation of [RecyclerView.Adapter] that displays a list of [T] items in views of type [V].
 */
abstract class ItemRecyclerAdapter<T, V : View> : RecyclerView.Adapter<ItemViewHolder<V>>() {
    private val items: MutableList<T> = mutableListOf()

    /**
     * Return a new view of type [V]
     */
    protected abstract fun createItemView(parent: ViewGroup, viewType: Int): V

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<V> {
        return ItemViewHolder(createItemView(parent, viewType))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int) = items[position]

    /**
     * Replacing redraws every row; addItems notifies only the appended range.
     */
    fun replaceItems(items: Collection<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: Collection<T>) {
        // Read before adding, so it is the old size: 5 items plus 3 new ones notifies positions 5
        // to 7.
        val positionStart: Int = itemCount
        this.items.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }
}
