/*
 * Backs the usage grid with one `UsageItemView` per usage from the list given at construction.
 */
package app.device.usage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.util2.ItemListAdapter

class UsageListAdapter(
    private val context: Context,
    usages: List<Usage>
) : ItemListAdapter<Usage>(usages) {

    /**
     * Always creates a new view and ignores `convertView`.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return UsageItemView(context).apply {
            bindUsage(getItem(position))
        }
    }
}
