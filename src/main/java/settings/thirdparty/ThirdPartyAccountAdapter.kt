/*
 * Lists connector accounts in a recycler view. setConnectors replaces the items, and each bound
 * row looks up the display choice for its connector's account type in ThirdPartyAccountChoices,
 * then passes it to a ThirdPartyAccountView.
 */
package settings.thirdparty

import android.content.Context
import android.view.ViewGroup
import app.ui.util2.ItemRecyclerAdapter
import app.ui.util2.ItemViewHolder
import com.orange.labs.smartfamily.home.settings.thirdpartyaccounts.ThirdPartyAccountType
import com.orange.smartlife.client.connectorplatform.Connector

class ThirdPartyAccountAdapter(private val context: Context) :
        ItemRecyclerAdapter<Connector, ThirdPartyAccountView>() {

    private val choices = ThirdPartyAccountChoices()

    /**
     * Binds data to each view holder.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<ThirdPartyAccountView>, position: Int) {
        val item: Connector = getItem(position)

        // The connector type is mapped to an account type first; if that type has no entry in the
        // choices map, bind is skipped and the row is left as it was.
        choices.findChoice(ThirdPartyAccountType.fromConnectorType(item.type))?.also {
            holder.view.bind(it)
        }
    }

    /**
     * Creates a new view for an item.
     */
    override fun createItemView(parent: ViewGroup, viewType: Int): ThirdPartyAccountView {
        return ThirdPartyAccountView(context).apply {
            // Width fills the list and height wraps the content, so every row spans the full list
            // width.
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Sets the different third party accounts.
     */
    fun setConnectors(listUpdated: List<Connector>) {
        replaceItems(listUpdated)
    }
}
