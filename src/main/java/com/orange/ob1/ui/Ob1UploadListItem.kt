package com.orange.ob1.ui

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import clicks.getColorCompat
import res.Color2
import res.Dimen
import res.Id
import res.Layout

/**
 * Built only from XML, since the constructor needs a non-null AttributeSet; the children are
 * inflated into this layout at construction.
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

        setBackgroundColor(context.getColorCompat(Color2.listItemBackground))
        minimumHeight = resources.getDimension(Dimen.listItemMinHeight).toInt()
        setMinHeight(resources.getDimension(Dimen.listItemMinHeight).toInt())
        val padding = resources.getDimension(Dimen.listItemPadding).toInt()
        // Padding is horizontal only, so the minimum height alone sets the row's vertical size.
        setPadding(padding, 0, padding, 0)
    }

    private fun initViews(context: Context) {
        // attachToRoot is true, so the children are added to this layout and the lookups below
        // search them.
        val view = LayoutInflater.from(context).inflate(Layout.uploadListItem, this, true)
        ivDelete = view.findViewById(Id.ivDelete)
        tvFilename = view.findViewById(Id.tvFilename)
        tvSize = view.findViewById(Id.tvSize)
        // The flag is OR-ed in so any paint flags already set are kept.
        tvFilename.paintFlags = tvFilename.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isFocusable = true
    }
}
