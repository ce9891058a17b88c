/*
 * Image-based check box that keeps its own checked flag and exposes it as state_checked in the
 * drawable state. The check drawable is tinted with the theme accent when checked and the primary
 * color otherwise. A single CheckedChangeListener hears of each real change, and toggle goes
 * through the same setChecked path.
 */
package com.orange.labs.smartfamily.dorbevio.ui.tunnel.screens

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import app.theme.getRequiredColor
import com.orange.maison.connectee.R

class SimpleCheckBox @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    private var listener: CheckedChangeListener? = null

    private var checked: Boolean = false

    init {
        setImageResource(R.drawable.btn_check_material)

        val (colorPrimary, colorAccent) = resolveThemeColors(context)
        // Entries are matched in order, and the empty state set matches any state. Checked views
        // therefore get the accent color and all others get the primary color.
        val csl = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked), intArrayOf()
            ), intArrayOf(colorAccent, colorPrimary)
        )
        imageTintList = csl
    }

    private fun resolveThemeColors(context: Context): Pair<Int, Int> {
        val typedArray = context.obtainStyledAttributes(
            intArrayOf(
                com.orange.essentials.otb.R.attr.colorPrimary, com.orange.essentials.otb.R.attr.colorAccent
            )
        )

        // Indices 0 and 1 follow the order of the attribute array. The finally block recycles the
        // TypedArray even if getRequiredColor fails.
        try {
            val colorPrimary = typedArray.getRequiredColor(0)
            val colorAccent = typedArray.getRequiredColor(1)
            return colorPrimary to colorAccent
        } finally {
            typedArray.recycle()
        }
    }

    override fun isChecked(): Boolean = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        if (checked) {
            // Room for the added checked state is reserved before it is merged in.
            mergeDrawableStates(super.onCreateDrawableState(extraSpace + checkedStateSet.size), checkedStateSet)
        } else {
            super.onCreateDrawableState(extraSpace)
        }

    // Setting the current value again does nothing, so the listener is not called twice. The
    // drawable state is refreshed before the listener runs.
    override fun setChecked(value: Boolean) { if (value != checked) {
        checked = value
        refreshDrawableState()
        listener?.onCheckedChanged(this, checked)
    } }

    fun setOnCheckedChangeListener(l: CheckedChangeListener?) {
        listener = l
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    companion object {
        private val checkedStateSet = intArrayOf(
            android.R.attr.state_checked
        )
    }

    fun interface CheckedChangeListener {
        fun onCheckedChanged(view: SimpleCheckBox, isChecked: Boolean)
    }
}
