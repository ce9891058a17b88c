/*
 * Wraps an empty spacer row: create inflates layout B with attachToRoot false, so RecyclerView,
 * not the inflater, adds the view to the list.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class SpacerViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object Factory{
        fun create(parent: ViewGroup): SpacerViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.B,
                parent,
                false
            )

            return SpacerViewHolder(rootView)
        }
    }
}
