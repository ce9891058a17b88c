/*
 * Draws x-axis labels that hold a line break as two stacked lines and all other labels as usual,
 * using the same paint, anchor and angle for both lines.
 */
package com.orange.labs.smartfamily.devices.smartplug.details

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

// Draws a label containing a line break on two lines
internal class MultiLineXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(
        canvas: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angle: Float
    ) {

        // Splitting on \n gives one part for plain labels and two parts for today's label from
        // DayAxisValueFormatter.
        val labels = label?.split("\n")

        if (labels!!.size == 1) {
            Utils.drawXAxisValue(
                canvas,
                labels[0],
                x,
                y,
                mAxisLabelPaint,
                anchor,
                angle
            )
        } else {
            Utils.drawXAxisValue(
                canvas,
                labels[0],
                x,
                y,
                mAxisLabelPaint,
                anchor,
                angle
            )
            // Only the first two parts are drawn, and the second sits one text size plus 8 pixels
            // lower, so 12 px text puts it 20 px below the first.
            Utils.drawXAxisValue(
                canvas,
                labels[1],
                x,
                y + mAxisLabelPaint.textSize + 8,
                mAxisLabelPaint,
                anchor,
                angle
            )
        }
    }
}
