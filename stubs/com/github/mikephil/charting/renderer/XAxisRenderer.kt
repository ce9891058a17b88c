// Stand-in for the chart library (MPAndroidChart, not served by Maven Central): the renderer of the
// x axis labels.
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

open class XAxisRenderer(protected val mViewPortHandler: ViewPortHandler, protected val mXAxis: XAxis, protected val mTrans: Transformer) {
    /** The paint of the labels. */
    protected val mAxisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Draws the label of each axis entry under the chart. */
    fun renderAxisLabels(c: Canvas) {
        if (!mXAxis.mEnabled) return
        mAxisLabelPaint.textSize = mXAxis.mTextSize
        mAxisLabelPaint.color = mXAxis.mTextColor
        val y = mViewPortHandler.contentRect.bottom + 4f
        mXAxis.mEntries.forEach { x -> drawLabel(c, mXAxis.label(x), mTrans.pixelX(x), y, MPPointF(0.5f, 0f), 0f) }
    }

    /** Draws one label at (x, y). */
    protected open fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF?, angleDegrees: Float) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees)
    }
}
