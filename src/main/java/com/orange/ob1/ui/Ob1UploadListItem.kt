/*
 * Draws one list row for an uploaded file, with a delete icon, an underlined filename and a size
 * label. Callers fill these and attach listeners through read-only properties. init inflates the
 * views first, then applies the background, the minimum height and the horizontal padding from
 * resources.
 */
package com.orange.ob1.ui

import com.orange.maison.connectee.R
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.getColorCompat

/**
 * It takes a non-null AttributeSet, which fits the constructor Android calls when it inflates the
 * view from XML.
 */
class Ob1UploadListItem(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    lateinit var ivDelete: ImageView
        private set
    lateinit var tvFilename: TextView
        private set
    lateinit var tvSize: TextView
        private set

    init {
        initViews(context)

        setBackgroundColor(context.getColorCompat(R.color.listItemBackground))
        minimumHeight = resources.getDimension(R.dimen.listItemMinHeight).toInt()
        // ConstraintLayout keeps its own minimum height apart from the View minimum, so both are
        // set to the same dimension.
        setMinHeight(resources.getDimension(R.dimen.listItemMinHeight).toInt())
        val padding = resources.getDimension(R.dimen.listItemPadding).toInt()
        setPadding(padding, 0, padding, 0)
    }

    private fun initViews(context: Context) {
        // With attachToRoot true, the returned view is this layout, and the lookups search its new
        // children.
        val view = LayoutInflater.from(context).inflate(R.layout.upload_list_item, this, true)
        ivDelete = view.findViewById(R.id.ivDelete)
        tvFilename = view.findViewById(R.id.tvFilename)
        tvSize = view.findViewById(R.id.tvSize)
        // OR-ing the flag adds the underline and keeps every paint flag already set.
        tvFilename.paintFlags = tvFilename.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isFocusable = true
    }
}
