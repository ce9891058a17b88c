/*
 * Grid view that can take the full height of its content instead of scrolling. Once the expanded
 * flag is set, each measure pass lays out every row and writes the measured height into its layout
 * params.
 */
package com.orange.labs.smartfamily.devices.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class ExpandableGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : GridView(context, attrs, defStyle) {
    private var expanded: Boolean = false

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (expanded) {
            // measure with a large height so that all rows are laid out
            val expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 7, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, expandSpec)
            // Writing measuredHeight into layoutParams keeps later layouts at the full height;
            // layoutParams must already be set, as it is once the view has a parent.
            val params = layoutParams
            params.height = measuredHeight
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Only stores the flag, so it takes effect on the next measure pass.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
