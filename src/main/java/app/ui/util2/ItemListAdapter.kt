package app.ui.util2

import android.widget.BaseAdapter

/**
 * Implementation of [BaseAdapter] that displays a list of items.
 */
abstract class ItemListAdapter<T>(items: List<T>) : BaseAdapter() {
    private val items: List<T> = items

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int) = items[position]

    /**
     * Ids equal positions, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int) = position.toLong()
}
