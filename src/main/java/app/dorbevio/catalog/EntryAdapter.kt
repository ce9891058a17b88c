/*
 * Binds catalog entries to rows and passes the tapped entry's name to an optional listener.
 */
package app.dorbevio.catalog

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.automation.rules.DorbevioCatalogEntry
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder

class EntryAdapter(val listener: OnEntryClickListener?) : ItemRecyclerAdapter<DorbevioCatalogEntry, EntryItemView>() {

    interface OnEntryClickListener {
        fun onEntryClick(entryName: String)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<EntryItemView>, position: Int) {
        val scenario = getItem(position)
        holder.view.bindEntry(scenario)
        // Only the name is passed on, not the whole entry; with a null listener, taps do nothing.
        holder.view.setOnClickListener { listener?.onEntryClick(scenario.name) }
    }

    override fun createItemView(parent: ViewGroup, viewType: Int): EntryItemView {
        return EntryItemView(parent.context).apply {
            // Rows are created in code, so they get their parameters here: full width, with height
            // fitting their content.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
