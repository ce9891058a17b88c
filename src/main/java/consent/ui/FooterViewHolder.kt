/*
 * Holds a footer row with no bound data; create inflates layout H against parent without attaching
 * it, because with attachToRoot true inflate would return parent itself rather than the new row.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class FooterViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object Factory{
        fun create(parent: ViewGroup): FooterViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.H,
                parent,
                false
            )

            return FooterViewHolder(rootView)
        }
    }
}
