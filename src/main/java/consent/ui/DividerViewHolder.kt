/*
 * Wraps a list row that binds no data: Factory.create inflates layout C using parent for layout
 * params but with attachToRoot false, since RecyclerView attaches item views itself.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class DividerViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object Factory{
        fun create(parent: ViewGroup): DividerViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.C,
                parent,
                false
            )

            return DividerViewHolder(rootView)
        }
    }
}
