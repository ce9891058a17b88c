/*
 * Gives a RecyclerView three fixed rows for one legal type of the selected vendor: a spacer, the
 * vendor name with model.getSectionTitle(legalType), and the purposes text. The constructor builds
 * the items through populateItems. getItemViewType maps each item class to a view type,
 * onCreateViewHolder turns that view type into a holder, and onBindViewHolder casts the item at
 * the position to fill it.
 */
package consent.purposes

import adapters.ReadMoreItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import consent.ui.FooterViewHolder
import consent.ui.LegalDescriptionViewHolder
import holders.TitleDescriptionViewHolder

class VendorDisclosureAdapter(
    private val model: VendorDetailViewModel,
    private val legalType: ConsentType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ReadMoreItem>()

    init {
        populateItems()
        // Ids come from getItemId, which hashes each item's id, so RecyclerView can match rows
        // across rebinds.
        setHasStableIds(true)
    }

    /**
     * Spacer rows get a FooterViewHolder, which matches neither branch, so they are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LegalDescriptionViewHolder) {
            holder.setDescription((items[position] as ReadMoreItem.TextItem).text)
        } else if (holder is TitleDescriptionViewHolder) {
            (items[position] as ReadMoreItem.TitleDescriptionItem).run {
                holder.setTitleAndDescription(name, description)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType returns only these three view types, so the else branch is reached only
        // by other values.
        return when (viewType) {
            ReadMoreItem.viewTypes.titleDescription -> TitleDescriptionViewHolder.factory.create(parent)
            ReadMoreItem.viewTypes.text -> LegalDescriptionViewHolder.create(parent)
            ReadMoreItem.viewTypes.footer -> FooterViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Clears the list first, so calling it again rebuilds the rows; it sends no change
     * notification itself. A missing vendor name becomes an empty string.
     */
    fun populateItems() {
        items.clear()
        items.add(ReadMoreItem.SpacerItem())
        items.add(
            ReadMoreItem.TitleDescriptionItem(
                model.selectedVendor?.value?.name ?: "",
                model.getSectionTitle(legalType)

            )
        )
        items.add(ReadMoreItem.TextItem(model.getPurposesText(legalType)))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ReadMoreItem.TitleDescriptionItem -> ReadMoreItem.viewTypes.titleDescription
            is ReadMoreItem.TextItem -> ReadMoreItem.viewTypes.text
            is ReadMoreItem.SpacerItem -> ReadMoreItem.viewTypes.footer
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }
}
