/*
 * Wraps a padding row that binds nothing; create inflates layout y with parent used only for
 * layout params, since RecyclerView attaches the returned view itself.
 */
package consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.didomi.sdk.R

internal class PaddingViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object Factory{
        fun create(parent: ViewGroup): PaddingViewHolder {
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.y,
                parent,
                false
            )

            return PaddingViewHolder(rootView)
        }
    }
}
