package com.orange.labs.smartfamily.devices.smartplug.details

import android.graphics.Canvas
import c4.h_2
import d4.f_2
import d4.i_2

// Draws a label containing a line break on two lines
internal class MultiLineXAxisRenderer(viewPortHandler: i_2, xAxis: u3.i_2, trans: f_2) :
    h_2(viewPortHandler, xAxis, trans) {

    override fun f(
        canvas: Canvas?,
        label: String?,
        x: Float,
        y: Float,
        anchor: d4.d_2?,
        angle: Float
    ) {

        val labels = label?.split("\n")

        // A label without a line break is drawn once at the given position.
        if (labels!!.size == 1) {
            d4.h_2.g(
                canvas,
                labels[0],
                x,
                y,
                e,
                anchor,
                angle
            )
        } else {
            d4.h_2.g(
                canvas,
                labels[0],
                x,
                y,
                e,
                anchor,
                angle
            )
            // The second line sits one text height plus 8 below the first, with the same anchor
            // and angle; text after a second break is not drawn.
            d4.h_2.g(
                canvas,
                labels[1],
                x,
                y + e.textSize + 8,
                e,
                anchor,
                angle
            )
        }
    }
}
