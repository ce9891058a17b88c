package com.orange.labs.smartfamily.devices.smartplug.details

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.orange.maison.connectee.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * A basic marker used to show a value when selected from the chart
 *
 * @param context of the activity
 * @param layoutResource the layout to be used
 */
@SuppressLint("ViewConstructor")
internal class ValueMarkerView(
    context: Context,
    layoutResource: Int
) :
    MarkerView(context, layoutResource) {

    private val valueLabel: TextView = findViewById(R.id.label)

    /**
     * The callback function before rendering each entry
     * @param entry represents one entry in the graph
     * @param highlight represents the marker highlight
     */
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        // The value is truncated, not rounded, so 12.9 shows as "12".
        valueLabel.text = entry?.getY()?.toInt().toString()
        // The label is set before the parent call, so the parent works with the new text.
        super.refreshContent(
            entry,
            highlight
        )
    }

    /**
     * Places the marker centred above the selected point: a 100 x 40 view gets (-50, -40).
     */
    override fun getOffset(): MPPointF {
        return MPPointF(
            -(width / 2).toFloat(),
            -height.toFloat()
        )
    }
}
