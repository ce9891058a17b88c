/*
 * Renders a title row whose text is set through setTitle. The focus listener switches the title
 * between colors a and c and shows the detail button on focus gain and hides it on focus loss. On
 * focus gain it also calls a on the optional b0_2 listener with the row and k().
 */
package consent.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R
import io.didomi.sdk.b0_2

internal open class TitleItemViewHolder(
    rootView: View,
    private val focusListener: b0_2?
) : RecyclerView.ViewHolder(rootView) {

    // UI
    private val titleView: TextView = rootView.findViewById(R.id.item_title)
    private val detailButton: ImageView = rootView.findViewById(R.id.purpose_item_detail_button)

    init {
        rootView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // A null listener skips only this callback; the restyling below still runs.
                focusListener?.a(rootView, k())
                titleView.setTextColor(ContextCompat.getColor(rootView.context, R.color.a))
                detailButton.visibility = View.VISIBLE
            } else {
                titleView.setTextColor(ContextCompat.getColor(rootView.context, R.color.c))
                detailButton.visibility = View.INVISIBLE
            }
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
