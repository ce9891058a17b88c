/*
 * Adds spacing only before the first item and after the last item of a RecyclerView. It uses the
 * top and bottom edges for a vertical list or the left and right edges for a horizontal one, and
 * adds no gaps between items.
 */
package app.devices

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing in recycler view
 * example RecyclerView.addItemDecoration(SpacingItemDecoration(context.resources.getDimensionPixelSize(R.dimen.grid_margin), false))
 * @param spacing (in px)
 * @param vertical
 */
class SpacingItemDecoration(private val spacing: Int, vertical: Boolean = true) : RecyclerView.ItemDecoration() {

    /**
     * With a single item, position 0 is also lastPosition and the first branch wins, so only the
     * leading edge gets spacing. The horizontal offsetter behaves the same way.
     */
    private val verticalOffsetter: (Rect, Int, Int) -> Unit = { outRect, position, lastPosition ->
        when {
            position == 0 -> outRect.top = spacing
            position == lastPosition -> outRect.bottom = spacing
        }
    }

    private val horizontalOffsetter: (Rect, Int, Int) -> Unit = { outRect, position, lastPosition ->
        when {
            position == 0 -> outRect.left = spacing
            position == lastPosition -> outRect.right = spacing
        }
    }

    private val offsetter: (Rect, Int, Int) -> Unit =
            if (!vertical) horizontalOffsetter else verticalOffsetter

    /**
     * For 5 items lastPosition is 4, so position 0 gets leading spacing, position 4 gets trailing
     * spacing and positions 1 to 3 get none. Without an adapter, only the superclass's zero
     * offsets apply.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.adapter?.let {
            offsetter(outRect, parent.getChildLayoutPosition(view), it.itemCount - 1)
        }
    }
}
