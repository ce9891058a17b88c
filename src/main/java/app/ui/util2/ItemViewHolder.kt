package app.ui.util2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder that stores the given [view].
 */
open class ItemViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)
