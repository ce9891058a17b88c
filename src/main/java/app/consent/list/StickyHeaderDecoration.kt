/*
 * Paints the current section's header over the top of a RecyclerView. Each onDrawOver takes the
 * first child's position, walks back with isHeader to its header, binds and lays out a detached
 * copy, and draws it at the top padding, either plain or pushed up or faded when the next header
 * reaches it. That copy is cached in pendingHeader, cleared on any adapter or layout change, and
 * it also drives a touch interceptor over the header area.
 */
package app.consent.list

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(
    parent: RecyclerView,
    private val useAlpha: Boolean = false,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * Cached (adapter position, bound holder); null makes the next draw create and bind a fresh
     * header.
     */
    private var pendingHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // Any data change may move or rebind the header, so every callback drops the cache; only
        // the adapter set at construction is observed.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                pendingHeader = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                pendingHeader = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                pendingHeader = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                pendingHeader = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                pendingHeader = null
            }
        })
        // Size changes invalidate the header's measurement, so the cache is dropped too.
        parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View?,
                newLeft: Int,
                newTop: Int,
                newRight: Int,
                newBottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                pendingHeader = null
            }
        })
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Swallows presses whose y is at or above the cached header's bottom, which equals its
            // measured height because it is laid out at 0; with no cache the threshold is 0.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) =
                (e.action == MotionEvent.ACTION_DOWN) &&
                        (e.y <= (pendingHeader?.second?.itemView?.bottom ?: 0))
        })
    }

    /**
     * Scans back from position, inclusive: from 5 with a header at 2 it tests 5, 4, 3, then 2; if
     * none is found, it returns NO_POSITION.
     */
    private fun findHeaderPosition(position: Int): Int {
        var pos = position
        do {
            if (isHeader(pos)) return pos
            pos -= 1
        } while (pos >= 0)
        return RecyclerView.NO_POSITION
    }

    private fun getHeaderView(position: Int, rv: RecyclerView): View? {
        if (rv.adapter == null) return null
        val headerPosition = findHeaderPosition(position)
        if (headerPosition == RecyclerView.NO_POSITION) return null
        val headerType = rv.adapter?.getItemViewType(headerPosition) ?: return null
        // Reuse only when position and view type both match, avoiding a rebind on every frame.
        if (pendingHeader?.first == headerPosition &&
            pendingHeader?.second?.itemViewType == headerType) {
            // already pending
            return pendingHeader?.second?.itemView
        }
        // The holder is made outside the pool; the cast lets the wildcard-typed adapter bind it.
        val headerHolder = rv.adapter?.createViewHolder(rv, headerType)
        headerHolder?.let {
            @Suppress("UNCHECKED_CAST")
            val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            adapter?.onBindViewHolder(it, headerPosition)
            val headerView = it.itemView
            measureAndLayout(rv, headerView)
            pendingHeader = headerPosition to it
        }
        return headerHolder?.itemView
    }

    /**
     * First child whose decorated bounds satisfy top <= y < bottom: y 56 matches a child spanning
     * 40..80, not one ending at 56.
     */
    private fun findStickyChild(rv: RecyclerView, top: Int): View? {
        for (i in 0 until rv.childCount) {
            val c = rv.getChildAt(i)
            val rect = Rect()
            rv.getDecoratedBoundsWithMargins(c, rect)
            if (rect.bottom > top && rect.top <= top) {
                return c
            }
        }
        return null
    }

    private fun drawHeaderClipped(c: Canvas, header: View, top: Int) {
        c.save()
        c.translate(0f, top.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * Aligns the header's bottom with the incoming header's top: height 48 and child.top 30 draw
     * it over -18..30, clipped to top..top+48.
     */
    private fun drawPushedHeader(c: Canvas, header: View, child: View, top: Int) {
        c.save()
        if (!useAlpha) {
            c.clipRect(0, top, c.width, top + header.height)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Opacity fades as the next header rises: top 0, child.top 30 and height 60 give 127.
            c.saveLayerAlpha(
                RectF(0F, 0F, c.width.toFloat(), c.height.toFloat()),
                ((child.top - top).toFloat() / child.height * 255).toInt()
            )
        }
        else {
            @Suppress("DEPRECATION")
            c.saveLayerAlpha(0F, 0F, c.width.toFloat(), c.height.toFloat(),
                ((child.top - top).toFloat() / child.height * 255).toInt(),
                Canvas.ALL_SAVE_FLAG)
        }
        c.translate(0f, (child.top - header.height).toFloat())
        header.draw(c)
        // The extra layer needs its own restore before the initial save's.
        if (useAlpha) {
            c.restore()
        }
        c.restore()
    }

    /**
     * Exact list width and unconstrained height, minus padding, combined with the header's layout
     * params, which must be non-null.
     */
    private fun measureAndLayout(rv: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.UNSPECIFIED)
        header.measure(ViewGroup.getChildMeasureSpec(
            widthSpec,
            rv.paddingLeft + rv.paddingRight,
            header.layoutParams.width),
            ViewGroup.getChildMeasureSpec(
                heightSpec,
                (rv.paddingTop + rv.paddingBottom),
                header.layoutParams.height)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // top most item
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val header = getHeaderView(topChildPosition, parent) ?: return
        // Header bottom on screen: height 48 plus top padding 8 gives 56.
        val contactPoint = header.bottom + parent.paddingTop
        val childInContact = findStickyChild(parent, contactPoint) ?: return
        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            drawPushedHeader(canvas, header, childInContact, parent.paddingTop)
            return
        }
        drawHeaderClipped(canvas, header, parent.paddingTop)
    }
}
